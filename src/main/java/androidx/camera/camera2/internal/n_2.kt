package androidx.camera.camera2.internal

import android.widget.Toast
import com.pelvatix.homeapp.common.view.BaseFragment

/**
 * Runs on the UI thread when a log upload started from a screen ([kind] 4: the about screen,
 * 5: the developer options) ends: the screen hides its progress and tells whether it worked.
 */
class n_2(private val host: Any, private val isSuccess: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        val fragment = host as BaseFragment<*>
        fragment.hideProgress()
        val context = fragment.context ?: return
        Toast.makeText(context, if (isSuccess) "Logs uploaded" else "Log upload failed", Toast.LENGTH_SHORT).show()
    }
}
