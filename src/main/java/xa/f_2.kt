package xa

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The state of one runtime permission [a]: granted or not (with whether a rationale should be
 * shown), read from the context, and the launcher [b] that asks for it while the screen holds one.
 */
class f_2(val a: String, private val context: Context, private val activity: Activity) : Runnable {
    var b: ActivityResultLauncher<String>? = null

    var granted by mutableStateOf(check())
        private set

    var shouldShowRationale by mutableStateOf(!granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, a))
        private set

    private fun check(): Boolean =
        ContextCompat.checkSelfPermission(context, a) == PackageManager.PERMISSION_GRANTED

    /** Reads the permission's status again (after a request's result, or when the screen resumes). */
    fun refresh() {
        granted = check()
        shouldShowRationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, a)
    }

    /** Run by the lifecycle check (x8_2.a) when the screen resumes: [refresh]. */
    override fun run() = refresh()

    /** Asks for the permission; fails when no launcher is attached (outside the screen). */
    fun launchPermissionRequest() {
        (b ?: throw IllegalStateException("ActivityResultLauncher cannot be null")).launch(a)
    }
}
