/*
 * Builds a web view binding by hand under Robolectric and runs the network graph callback on it
 * with a new fragment and the value 2. It then checks that both file-URL access settings end up
 * off.
 */
package graph

import android.app.Application
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.homeapp.databinding.WebViewBinding
import com.pelvatix.homeapp.networkgraph.fragments.NetworkGraphFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The network graph page's web view setup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkGraphCallbackTest {

    @Test
    fun theGraphPageGetsNoFileOrCrossOriginAccessFromItsFileUrl() {
        val context = RuntimeEnvironment.getApplication()
        val webView = WebView(context)
        // The binding is made from plain views, so no layout is inflated; its third argument is
        // the web view whose settings are read afterwards.
        val binding = WebViewBinding(ConstraintLayout(context), ConstraintLayout(context), webView, ProgressBar(context))
        NetworkGraphCallback(NetworkGraphFragment(), 2).invoke(binding)
        assertFalse(webView.settings.allowFileAccessFromFileURLs)
        assertFalse(webView.settings.allowUniversalAccessFromFileURLs)
    }
}
