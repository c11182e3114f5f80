package app.dialog

import androidx.camera.camera2.internal.n_2
import app.bootup.SessionController
import app.logging.LogUploadListener
import com.pelvatix.homeapp.app.about.view.fragment.AboutFragment
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment

/**
 * Passes the log upload result on to the host selected by [kind].
 */
class LogUploadCallback (val kind: Int, val host : Any) : LogUploadListener {
    override fun onResult(msg: String, files: List<*>, isSuccess: Boolean) {
             when (kind) {
                 0 -> {
                     // The result is ignored if the fragment is not
                     // attached when the result arrives.
                     val p0 = host as AboutFragment
                     p0.activity?.runOnUiThread(n_2(p0, isSuccess, 4))
                 }

                 1 -> {
                     val p0 = host as DeveloperOptionsFragment
                     p0.activity?.runOnUiThread(n_2(p0, isSuccess, 5))
                 }

                 else -> {
                     // Any kind other than 0 or 1 expects a SessionController and logs the result
                     // at error level, even on success.
                     val p0 = host as SessionController
                     val s1: String = "Log upload status: isSuccess=" + isSuccess.toString() + ", files=" + files.toString() + ", msg=" + msg
                     p0.logger.error(s1)

                 }
             }
     }
}
