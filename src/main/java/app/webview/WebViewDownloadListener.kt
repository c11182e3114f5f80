/*
 * Hands each download URL to an external ACTION_VIEW activity instead of downloading it inside the
 * WebView.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import app.reflect.TaskRegistry

class WebViewDownloadListener(private val fragment: BaseWebFragment) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        val link = url!!
        // If building the intent throws, the method returns before TaskRegistry.refresh runs.
        val intent = try { Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link); addCategory(Intent.CATEGORY_BROWSABLE) } } catch (_: Throwable) { return }
        TaskRegistry.refresh()
        // A failed launch, such as one with no matching activity, is ignored.
        try { fragment.startActivity(intent) } catch (_: Throwable) {}
    }
}
