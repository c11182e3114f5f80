/*
 * Runs the stages of the network graph WebView setup, where some stages apply a new callback with
 * another index to the fragment's binding.
 */
package graph

import android.webkit.WebSettings
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.homeapp.databinding.WebViewBinding
import com.pelvatix.homeapp.networkgraph.fragments.NetworkGraphFragment

// The index selects which step of the web view setup this callback runs.
class NetworkGraphCallback(val fragment: NetworkGraphFragment, val index: Int) : Function1<Any?, Unit> {

    /**
     * Index 0 schedules stage 2. Index 1 stores the query and then schedules stage 3. Index 2
     * turns on JavaScript and DOM storage, blocks cross-access from file URLs, disables the cache,
     * sets the fragment's client and adds JsBridge. Any other index loads the router details URL.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                value as WebViewBinding
                fragment.withBinding(NetworkGraphCallback(fragment, 2))
            }
            1 -> {
                fragment.query = value as String
                fragment.withBinding(NetworkGraphCallback(fragment, 3))
            }
            2 -> {
                val webView = (value as WebViewBinding).webView
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.setAllowFileAccessFromFileURLs(false)
                settings.allowUniversalAccessFromFileURLs = false
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webView.webViewClient = fragment.listener
                // Page script reaches the bridge under the global name Android.
                webView.addJavascriptInterface(JsBridge(fragment), "Android")
            }
            else -> {
                (value as WebViewBinding).webView.loadUrl(Constants.ROUTER_DETAILS_URL)
            }
        }
    }
}
