/*
 * After each page load, collects the device token, router list, device id, account id and account
 * hash from the session state, wraps them as AppData JSON and passes them to the page's
 * __postMessage__ function. The script runs only when the loaded page's host matches the host of
 * the URL the screen was opened with. Each load also registers a back-press callback tied to the
 * view lifecycle, and bindContent is left empty, so the parent's binding does not run.
 */
package com.pelvatix.homeapp.common.view.web

import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.WebViewBinding
import app.webview.AuthWebViewFragmentArgs
import app.webview.HiltAuthWebViewFragment
import app.webview.SessionFragmentState
import app.fragment.m0_2
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.dorrotro.android.client.appsdk.JsResultCallback as a_2
import com.pelvatix.vz_common_mw_lib.session.models.bootup.getDeviceToken

class AuthWebViewFragment : HiltAuthWebViewFragment() {

    private val viewModel15: SessionFragmentState by viewModels()

    private val args: AuthWebViewFragmentArgs by navArgs()

    override fun getPageState(): SessionFragmentState =
            viewModel15
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val state = viewModel15
        val sessionManager = state.sessionManager
        val bootUp = sessionManager.bootUp
        val deviceToken = sessionManager.bootUp.getDeviceToken()
        // A missing boot-up object gives an empty router list instead of null.
        val devices = bootUp?.devices ?: emptyList()
        val sessionInfo = state.sessionInfo
        // Missing ids become empty strings.
        val dId = sessionInfo.getDeviceId(true) ?: ""
        val aidentity = sessionInfo.getString("accountid") ?: ""
        val hIdentity = db_2.a(sessionInfo) ?: ""
        val webAuth = WebAuth(authtoken = deviceToken, routerList = devices.toMutableList(), did = dId, accountId = aidentity, accountHashId = hIdentity)
        val webauth2jsonObject = AppData(webAuth).toString()
        // The JSON text is the argument as is, since a JSON object is also a JavaScript object
        // literal.
        val scriptCode = "__postMessage__(" + webauth2jsonObject + ")"
        // The session goes only into a page on the host that the screen was opened for.
        val host = Uri.parse(args.url ?: "").host
        if (host != null && host.equals(Uri.parse(url ?: "").host, ignoreCase = true)) {
            view?.evaluateJavascript(scriptCode) { a_2(1).onReceiveValue(it) }
        }

        // Runs on every page finish, so each load adds another callback, and all of them are
        // removed when the view lifecycle ends.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            m0_2(this, 7)
        )
    }

    override fun bindContent(binding: WebViewBinding) {}
}
