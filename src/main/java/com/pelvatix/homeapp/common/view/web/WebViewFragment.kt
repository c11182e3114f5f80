/*
 * Shows a web page inside a fragment and gives page scripts a bridge under the name
 * mfAppInterface. When the config needs a session, the fragment fetches one before the page loads.
 * Renewal status from TokenRefresher reaches onStatus, which posts it to the view model's
 * sessionStateLiveData. bindContent observes it through sessionStateAlias and hands it to
 * onSsoStatusChanged. That handler signs out, opens an error screen, or reloads the page and logs
 * an event. Page messages go through BridgeMessageHandler, which may run script back in the page
 * or dispatch an action to the binding.
 */
package com.pelvatix.homeapp.common.view.web

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.RenewedToken
import app.auth.SsoRenewalCallback
import app.auth.TokenRefresher
import app.binding.WebViewBinding
import app.home.BaseActivity
import com.google.android.gms.internal.mlkit_vision_barcode.g2_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.navigateToErrorScreen
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import com.pelvatix.vz_common_mw_lib.webviewutils.BridgeMessageHandler
import app.json.Base64Encoder
import logging.LoggerHelper
import app.webview.HiltWebViewBase
import app.webview.ViewModelHolderFragment
import app.webview.fetchSession
import java.util.concurrent.atomic.AtomicReference

open class WebViewFragment : HiltWebViewBase(),
    SsoRenewalCallback {
    override var currentUrl : String? = null
    val webViewLogger : LoggerHelper = LoggerHelper("WebViewFragment")
    /**
     * Other code can set this to true; onSsoStatusChanged clears it atomically, so one requested
     * reload happens even while the page is visible.
     */
    val reloadPending = AtomicReference<Boolean>(false)
    val viewModel: ViewModelHolderFragment by viewModels()

    override fun getPageState(): ViewModelHolderFragment? {
        return viewModel
    }

    /**
     * With a session required, the page does not load here: progress is shown at zero and the load
     * is left to onSsoStatusChanged.
     */
    override fun setupWebView() {
        if (webViewConfig.shouldSetupSession) {
            withBinding { showProgress(null) }
            withBinding { progressBar.progress = 0 }
            viewModel.fetchSession()
        } else {
            super.setupWebView()
        }

    }


    override fun onWebViewReady(webView: WebView) {
        // Page scripts can then call postMessage on this fragment.
        webView.addJavascriptInterface(this, "mfAppInterface")
    }





    override fun shouldOverrideBackPress(): Boolean {
        return webViewConfig.overrideBackPress
    }

    open fun dispatchAction(actionType: String, data: String?) {
        withBinding {
            handleWebAction(actionType, data)
        }
    }




    override fun bindContent(binding: WebViewBinding) {
        // onDestroyView removes this listener again.
        TokenRefresher.addStatusListener(this)
        // The view lifecycle owner stops delivery once the fragment's view is destroyed.
        viewModel.sessionStateAlias.observe(getViewLifecycleOwner(),
            Observer { event: ConsumableEvent<SSORenewalStatus?>? ->
                event!!.consume { status: SSORenewalStatus? ->
                    onSsoStatusChanged(
                        status
                    )
                }
            })
    }

    internal fun onSsoStatusChanged(status: SSORenewalStatus?) {
        // Progress is hidden for every status, including null.
        hideProgress()
        if (status == null) {
            return
        }
        when (status) {
            SSORenewalStatus.InitiateLogout -> (activity as? BaseActivity)?.getAppViewModel()?.signOut(false)
            SSORenewalStatus.TokenRenewalFailed -> navigateToErrorScreen("SSO1000")
            else -> {

                g2_2.b()

                // Reload when the web view is not shown, or when a pending reload was requested
                var shouldReload: Boolean = getWebView()?.visibility != View.VISIBLE
                if (!shouldReload) {
                    // If the flag is true, compareAndSet clears it and a reload follows. If it
                    // reads false, the loop exits after one try.
                    do {
                        if (reloadPending.compareAndSet(true, false)) {
                            shouldReload = true
                            break
                        }
                    } while (reloadPending.get() == true)
                }


                if (shouldReload) {
                    // This calls the base setup directly, so it skips the session fetch in this
                    // class's override.
                    super.setupWebView()
                }

                // Both the event name and the cookie text are run through Base64Encoder before
                // logging.
                webViewEventManager?.logEvent(
                    mapOf("event" to Base64Encoder.encode("COOKIES_UPDATED"), "cookies" to Base64Encoder.encode(g2_2.a().toString())))
            }
        }
    }

    fun sendMessageToWebView(status: String, msg: String?) {
        webViewLogger.e("sendMessageToWebView status $status")
        if (msg != null) {
            webViewLogger.d("sendMessageToWebView::$msg")
            // A null msg means only the status is logged.
            getWebView()?.evaluateJavascript("javascript: $msg", null)
        }

    }

    override fun onStatus(ssoRenewalStatus: SSORenewalStatus, token: RenewedToken?) {
        // LiveData.setValue must be called on the main thread.
        viewModel.sessionStateLiveData.setValue(
            ConsumableEvent(
                ssoRenewalStatus
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (webViewConfig.shouldSetupSession) {
            g2_2.b()
        }

    }

    override fun onDestroy() {
        if (webViewConfig.clearOnDestroy) {
            // The router state is reset only when the config asks for it.
            routerViewModel?.resetState()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        TokenRefresher.removeStatusListener(this)
        super.onDestroyView()
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        webViewLogger.d("postMessage::msg=$message")
        if (webViewConfig.bridgeEnabled) {
            BridgeMessageHandler.processMessage(message,
                { status, msg -> sendMessageToWebView(status, msg) },
                { actionType, data -> dispatchAction(actionType, data) }
            )
        }
    }

}
