package app.webview

import com.pelvatix.homeapp.common.view.web.WebViewFragment

/** Hands a status and its message from the web page's bridge back to the page of [fragment]. */
class WebStatusTask(
    private val fragment: WebViewFragment,
    private val status: String,
    private val message: String?,
) : Runnable {
    override fun run() {
        fragment.sendMessageToWebView(status, message)
    }
}
