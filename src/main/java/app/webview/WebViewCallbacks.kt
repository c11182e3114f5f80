package app.webview

import androidx.lifecycle.lifecycleScope
import com.pelvatix.homeapp.common.view.web.WebViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Forwards a status (type 0) or an action (any other type) with its data to the fragment on the main thread.
 */
class WebViewCallbacks(
    private val fragment: WebViewFragment,
    private val type: Int
) : (String, String?) -> Unit {

    override fun invoke(first: String, second: String?) {
        // Type 0 carries a status; every other type carries an action name.
        when (type) {
            0 -> {
                val status = first
                // Runs on the main thread whatever thread invoked it, and is dropped once the
                // fragment's lifecycle ends.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    WebStatusTask(fragment, status, second).run()
                }
            }
            else -> {
                val action = first
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    WebActionTask(fragment, action, second).run()
                }
            }
        }
    }
}
