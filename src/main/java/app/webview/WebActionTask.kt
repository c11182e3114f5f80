package app.webview

import com.pelvatix.homeapp.common.view.web.WebViewFragment

/** Hands an action of the web page's bridge, with its data, to [fragment]. */
class WebActionTask(
    private val fragment: WebViewFragment,
    private val action: String,
    private val data: String?,
) : Runnable {
    override fun run() {
        fragment.dispatchAction(action, data)
    }
}
