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
import androidx.compose.ui.platform.n_2
import app.parentalcontrols.ui.FragmentCallback
import app.binding.WebViewBinding
import app.dashboard.callbacks.BindingLambda
import app.dashboard.init.ActionDispatcher
import app.dialog.UiUpdateLambda
import app.headers.HeaderInjector
import com.google.android.gms.internal.mlkit_vision_barcode.g2_2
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
import androidx.navigation.fragment.findNavController
import io.ktor.util.toMap

abstract class BaseWebFragment : BaseFragment<WebViewBinding>() {

    /** The screen's navigation arguments (url, headers, toolbar); named apart from the view models of subclasses. */
    val webArgs by navArgs<WebViewFragmentArgs>()
    val webViewEventManager: WebViewEventManager? by w9_2.k(this, ActionDispatcher(18, this))
    /** The binding kept across a view re-creation (see [retainBinding]); named apart from BaseFragment.binding. */
    var retainedBinding: WebViewBinding? = null
    var title = ""

    /** The address of the page the web view shows; subclasses keep it up to date. */
    open var currentUrl: String? = null

    /**
     * How the page is set up, from its arguments: a session is fetched first when the page takes
     * the id token, the page takes back presses itself, the shared state is reset when it closes
     * when it clears the user cookie, and the bridge is on when the page handles it.
     */
    open val webViewConfig: WebViewConfig
        get() = WebViewConfig(
            shouldSetupSession = webArgs.idToken,
            overrideBackPress = true,
            clearOnDestroy = webArgs.clearUserInfoCookie,
            bridgeEnabled = webArgs.handleBridge,
        )

    /** The page's own back handling; off while back presses go to the screen below ([setBackNavigationEnabled]). */
    private var backPressedCallback: OnBackPressedCallback? = null

    /** Lets the page take back presses (true) or leaves them to the screen below (false). */
    fun setBackNavigationEnabled(enabled: Boolean) {
        backPressedCallback?.isEnabled = enabled
    }

    /** The web view of the page, or null without a view. */
    fun currentWebView(): WebView? = getWebView()

    /** Where the page's load errors are logged. */
    fun errorListener() = webViewEventManager

    /** A UI action the page sent over the bridge; this page takes none, it only logs it. Pages that take UI actions override this. */
    open fun handleWebAction(actionType: String, data: String?) {
        logger.debug("Webview:: UI action not handled by this page: $actionType")
    }
    private var loadJob: Job? = null
    private val callback = FragmentCallback(this, 0)
    private val scrollChangedListener = n_2(1, this)
    companion object {
        val ignoredErrorCodes = listOf(WebViewClient.ERROR_UNSUPPORTED_SCHEME)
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

    /** The web screens' layout: its WebView and progress bar, as [WebViewBinding] holds them. */
    override fun getBindingInitializer(): (LayoutInflater) -> WebViewBinding = { inflater ->
        val layout = com.pelvatix.homeapp.databinding.WebViewBinding.inflate(inflater)
        WebViewBinding(layout.rootView, layout.webView, layout.webViewprogress)
    }

    override fun createView(inflater: LayoutInflater, binding: WebViewBinding?): View? {
        return binding?.root?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the field is already set, it is cleared and this view skips the launch event, back
        // handling and loading; a cleared field lets cleanupBinding destroy the WebView.
        if (this.retainedBinding != null) {
            this.retainedBinding = null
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
            }.also { backPressedCallback = it })
        setupWebView()
    }

    open fun handleBack() {
        getWebView()?.run {
            // Back walks the WebView history first and only leaves the page when history is empty.
            if (canGoBack()) {
                logger.debug("Webview:: goBack")
                goBack()
            } else {
                webViewEventManager?.logEvent(mapOf("event" to JsonPrimitive("PAGE_EXITED")))
                // close the screen when there is nothing left to navigate up to
                if (!this@BaseWebFragment.findNavController().popBackStack()) {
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
        val url = webArgs.url
        // Nothing is loaded when the url is null or isHeaderEnabled is false.
        if (url != null && isHeaderEnabled) {
            val headerBuilder = HeadersBuilder()
            if (webArgs.addAtsHeaders) {
                HeaderInjector.addDefaultHeaders(headerBuilder)
            }
            arguments?.getBundle("header")?.run {
                // A header with no string value is sent as an empty string.
                keySet()?.forEach { key -> headerBuilder.append(key, getString(key) ?: "") }
            }
            // Only the first value of each header name is kept.
            val headerMap = headerBuilder.build().toMap().mapValues { map ->
                map.value[0]
            }
            logger.debug("Webview:: loadUrl - [$url] ")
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
            loadJob?.cancel()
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
            binding.appBar.visibility = if (webArgs.showToolbar) View.VISIBLE else View.GONE
            (getToolbarTitle()?.takeIf { it.isNotBlank() } ?: webArgs.title)?.let {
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
        binding?.containerSwipeRefresh?.viewTreeObserver?.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onRefreshComplete() {
        getWebView()?.reload()
    }

    override fun onStop() {
        withBinding(BindingLambda(29))
        binding?.containerSwipeRefresh?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
        super.onStop()
    }

    /** Set once created: the web screen keeps its binding (and page) across view re-creation. */
    var retainBinding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainBinding = true
    }

    override fun isNotEulaScreen() = false

    fun getCallback() = callback

    override fun cleanupBinding(viewBinding: WebViewBinding?) {
        // The WebView is torn down only once the field has been cleared. It is detached from its
        // parent before destroy.
        if (retainedBinding == null && viewBinding != null) {
            viewBinding.webView?.apply {
                stopLoading()
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
        }
    }
}
