/*
 * Bridge that page JavaScript can call to make the network graph fragment run a task on its
 * activity's UI thread.
 */
package graph

import android.webkit.JavascriptInterface
import app.logging.Logger2
import com.pelvatix.homeapp.networkgraph.fragments.NetworkGraphFragment
import java.lang.ref.WeakReference
import ui.tasks.DispatchRunnable

class JsBridge(fragment: NetworkGraphFragment) {
    val logger: Lazy<*> = lazy { Logger2("JsBridge") }
    /**
     * Held weakly so the bridge does not keep the fragment alive. If the fragment is gone or has
     * no activity, refresh only logs.
     */
    val fragment: WeakReference<NetworkGraphFragment> = WeakReference(fragment)

    @JavascriptInterface
    fun refresh() {
        (logger.value as Logger2).info("refresh bridge callback")
        val graphFragment = this.fragment.get()
        if (graphFragment != null) {
            val activity = graphFragment.activity
            if (activity != null) {
                activity.runOnUiThread(DispatchRunnable(6, graphFragment))
            }
        }
    }
}
