package androidx.compose.ui.platform

import android.view.ViewTreeObserver
import app.webview.BaseWebFragment

/**
 * Scroll listener of a screen; [kind] 1: a web screen ([host] a [BaseWebFragment]) allows
 * pull-to-refresh only while its page is scrolled to the top.
 */
class n_2(private val kind: Int, private val host: Any) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (kind) {
            1 -> {
                val fragment = host as BaseWebFragment
                val refreshLayout = fragment.binding?.containerSwipeRefresh ?: return
                refreshLayout.isEnabled = (fragment.getWebView()?.scrollY ?: 0) == 0
            }
        }
    }
}
