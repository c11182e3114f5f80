package app.webview

import analytics.ScreenActionTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.WebViewBinding
import app.dashboard.callbacks.BindingLambda
import app.dashboard.init.ActionDispatcher
import app.dialog.UiUpdateLambda
import app.headers.HeaderInjector
import com.google.android.gms.internal.mlkit_vision_barcode.g2_2
import com.google.android.gms.internal.mlkit_vision_barcode.ra_2
import com.google.android.gms.internal.mlkit_vision_barcode.w8_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.common.utils.ConfigUtil
import app.home.BaseActivity
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.event.WebViewEventManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import io.ktor.http.HeadersBuilder
import webview.bridge.WebUtils

abstract class BaseWebFragment : BaseFragment<WebViewBinding>() {

    val viewModel by navArgs<WebViewFragmentArgs>()
    val webViewEventManager: WebViewEventManager? by w9_2.k(this, ActionDispatcher(18, this))
    var binding: WebViewBinding? = null
    var title = ""
    private var loadJob: Job? = null
    private val callback = FragmentCallback(this, 0)
    private val scrollChangedListener = androidx.compose.ui.platform.n_2(1, this)
    companion object {
        private val ignoredErrorCodes = listOf(WebViewClient.ERROR_UNSUPPORTED_SCHEME)
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.WebView
    }

    /**
     * Whether [setupWebView] loads the url of the arguments.
     * */
    open val isHeaderEnabled = true

    fun getWebView(): WebView? {
        return withBinding(null)?.webView
    }

    override fun checkConnection() {
        // Drop any pending delayed WEB1000 report so a retry is not followed by an error from the
        // earlier failed load.
        loadJob?.cancel()
        loadJob = null
        super.checkConnection()
    }

    override fun createView(inflater: LayoutInflater, binding: WebViewBinding?): View? {
        return binding?.root?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the field is already set, it is cleared and this view skips the launch event, back
        // handling and loading; a cleared field lets cleanupBinding destroy the WebView.
        if (this.binding != null) {
            this.binding = null
            return
        }
        webViewEventManager?.logEvent(
            mapOf(
                "event" to JsonPrimitive("PAGE_LAUNCHED"),
                "cookies" to JsonPrimitive(g2_2.a().toString())
            )
        )
        hideProgress()

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            })
        setupWebView()
    }

    open fun handleBack() {
        getWebView()?.run {
            // Back walks the WebView history first and only leaves the page when history is empty.
            if (canGoBack()) {
                logger.d("Webview:: goBack")
                goBack()
            } else {
                webViewEventManager?.logEvent(mapOf("event" to JsonPrimitive("PAGE_EXITED")))
                // close the screen when there is nothing left to navigate up to
                if (!w8_2.d(this@BaseWebFragment).popBackStack()) {
                    requireActivity().finish()
                }
            }
        }
    }

    open fun setupWebView() {
        getWebView()?.let { webView ->
            webView.settings.apply {
                userAgentString =
                    "${WebUtils.buildUserAgent()} ${ConfigUtil.getUserAgent()}"
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                // Every load goes to the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // Runs before the clients below are set, so a client assigned here by a subclass is
            // replaced.
            onWebViewReady(webView)
            // The clients hold the fragment weakly, so the WebView alone does not keep it alive.
            webView.webChromeClient = WebViewChromeClient(WeakReference(this))
            webView.webViewClient = FragmentWebViewClient(WeakReference(this))

            webView.setPadding(0, 0, 0, 0)
            webView.visibility = View.VISIBLE
            webView.setDownloadListener(WebViewDownloadListener(this))
        }
        val url = viewModel.url
        // Nothing is loaded when the url is null or isHeaderEnabled is false.
        if (url != null && isHeaderEnabled) {
            val headerBuilder = HeadersBuilder()
            if (viewModel.addAtsHeaders) {
                HeaderInjector.addDefaultHeaders(headerBuilder)
            }
            arguments?.getBundle("header")?.run {
                // A header with no string value is sent as an empty string.
                keySet()?.forEach { key -> headerBuilder.add(key, getString(key) ?: "") }
            }
            // Only the first value of each header name is kept.
            val headerMap = ra_2.i(headerBuilder.build()).mapValues { map ->
                map.value[0]
            }
            logger.d("Webview:: loadUrl - [$url] ")
            // With no headers, the plain loadUrl overload is used.
            if (headerMap.isNotEmpty()) {
                getWebView()?.loadUrl(url, headerMap)
            } else {
                getWebView()?.loadUrl(url)
            }
        }
    }

    open fun onWebViewReady(webView: WebView) {}

    open fun onPageStarted(view: WebView?) {
    }

    open fun onPageFinished(view: WebView?, url: String?) {
        val pageInfo = "Url : $url, Title: $title"
        // analyticsTracker must be a ScreenActionTracker here, or the cast throws.
        val tracker = analyticsTracker as ScreenActionTracker
        val action = tracker.getUserAction().copyWithSameScreen()
        action.action = VZAnalyticConstants.Action.WebPageLoaded.value
        action.value = pageInfo
        ScreenActionTracker.sendUserAction(action)
        webViewEventManager?.logEvent(mapOf("event" to JsonPrimitive("PAGE_LOADED")))

        // While a delayed error report is pending, the progress stays visible even though the page
        // finished.
        if (loadJob?.isActive != true) {
            hideProgress()
            withBinding(UiUpdateLambda(5, false))
        }
    }

    open fun onPageCommitVisible(view: WebView?, url: String?) {
    }

    open fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        webViewEventManager?.logEvent(
            mapOf(
                "event" to JsonPrimitive("PAGE_REDIRECTED"),
                "newUrl" to JsonPrimitive(request?.url.toString())
            )
        )
        // False lets the WebView load the new url itself.
        return false
    }

    open fun onReceivedError(error: WebResourceError?) {
        webViewEventManager?.logError("${error?.errorCode}${error?.description}")
        // Connect and host-lookup failures keep the progress showing and report only after 4
        // seconds, unless a retry or view teardown cancels first. Other errors report at once.
        if (error?.errorCode == WebViewClient.ERROR_CONNECT || error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            showProgress(null)
            // Tied to the view lifecycle, so the pending report is cancelled with the view.
            loadJob = viewLifecycleOwner.lifecycleScope.launch {
                DelayedErrorReporter(this@BaseWebFragment).report(this)
            }
        } else {
            onError(ErrorEvent(Error("WEB1000")))
            hideProgress()
            withBinding(UiUpdateLambda(5, false))
        }
    }

    /**
     * Indicates whether `backPressed` event needs to be overridden or not.
     * @return Boolean Default `true`
     */
    open fun shouldOverrideBackPress(): Boolean = true

    fun updateToolbar() {
        (activity as BaseActivity).run {
            activityBinding.appBar.visibility = if (viewModel.showToolbar) View.VISIBLE else View.GONE
            (getToolbarTitle()?.takeIf { it.isNotBlank() } ?: viewModel.title)?.let {
                (activity as BaseActivity).setToolbarTitle(it)
            }
        }
    }

    override fun isToolbarVisible() = false

    override fun onResume() {
        super.onResume()
        updateToolbar()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the listener is registered once per start.
        getContainerBinding()?.refreshLayout?.viewTreeObserver?.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onRefreshComplete() {
        getWebView()?.reload()
    }

    override fun onStop() {
        withBinding(BindingLambda(29))
        getContainerBinding()?.refreshLayout?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainBinding = true
    }

    override fun isNotEulaScreen() = false

    override fun getCallback() = callback

    override fun cleanupBinding(viewBinding: WebViewBinding?) {
        // The WebView is torn down only once the field has been cleared. It is detached from its
        // parent before destroy.
        if (binding == null && viewBinding != null) {
            viewBinding.webView?.apply {
                stopLoading()
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
        }
    }
}
