/*
 * Forwards WebView chrome events to a fragment held through a weak reference, and each step does
 * nothing once that fragment is gone. Console errors become Base64-encoded events and logger
 * entries. Load progress reaches the binding through ProgressBinder mode 0, and received titles
 * become the fragment title.
 */
package app.webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.json.Base64Encoder
import logging.TaggedLogger
import java.lang.ref.WeakReference

class WebViewChromeClient(private val weakReference: WeakReference<BaseWebFragment>) : WebChromeClient() {
    override fun onConsoleMessage(msg: ConsoleMessage?): Boolean {
        // Only ERROR-level messages reach the event manager.
        if (msg != null && msg.messageLevel() == ConsoleMessage.MessageLevel.ERROR) { val ctx = weakReference.get(); if (ctx != null) { val mgr = ctx.webViewEventManager; if (mgr != null) mgr.logEvent(mapOf("event" to Base64Encoder.encode("CONSOLE_MESSAGE"), "message" to Base64Encoder.encode(msg.message().toString()))) } }
        // Every message, of any level, is logged at error level.
        val ctx = weakReference.get(); if (ctx != null) { val logger = ctx.logger; if (logger != null) (logger as TaggedLogger).error("WebView console message: ${msg?.message()}") }
        return super.onConsoleMessage(msg)
    }
    override fun onProgressChanged(view: WebView?, progress: Int) { super.onProgressChanged(view, progress); val ctx = weakReference.get(); ctx?.withBinding(ProgressBinder(progress, 0)) }
    override fun onReceivedTitle(view: WebView?, title: String?) { super.onReceivedTitle(view, title); title?.let { val ctx = weakReference.get(); ctx?.title = it } }
}
