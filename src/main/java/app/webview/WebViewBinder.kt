/*
 * Acts as a callback whose argument type depends on the mode fixed at construction: a
 * LayoutInflater in mode 0, or a WebViewBinding in any other mode. Mode 0 returns the fragment's
 * binding or a freshly built one. Any other mode only adjusts the refresh container and returns
 * Unit.
 */
package app.webview

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.WebViewBinding
import com.pelvatix.homeapp.R

// Mode 0 supplies the fragment's binding, inflating it when absent; any other mode syncs pull-to-refresh with the web view scroll.
class WebViewBinder(private val fragment: BaseWebFragment, private val platformId: Int) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        when (platformId) {
            0 -> {
                val inflater = arg as LayoutInflater
                val built = fragment.binding
                // Reusing an existing binding avoids inflating a second copy of the layout.
                if (built != null) return built
                val view = inflater.inflate(R.layout.fragment_webview, null, false)
                // missingId names the next view to look up and advances after each one is found,
                // so on failure it names the first absent view. For example, if the container and
                // web view exist but the progress bar does not, it ends as webViewprogress.
                var missingId = R.id.authWebViewContainer
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.authWebViewContainer) != null) {
                    missingId = R.id.webView
                    val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                    if (webView != null) {
                        missingId = R.id.webViewprogress
                        val bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.webViewprogress)
                        if (bar != null) {
                            // The root is cast to ConstraintLayout, so a root of another type
                            // throws ClassCastException.
                            return WebViewBinding(view as ConstraintLayout, webView, bar)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val binding = arg as WebViewBinding
                // Skipped while the fragment has no view.
                if (fragment.view != null) {
                    val layout = fragment.getContainer() as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                    // Pull-to-refresh is enabled only when the web view is scrolled to the very
                    // top (scrollY 0). When the container is not a SwipeRefreshLayout, the as?
                    // cast yields null and nothing changes.
                    layout?.isEnabled = binding.webView.scrollY == 0
                }
                return Unit
            }
        }
    }
}
