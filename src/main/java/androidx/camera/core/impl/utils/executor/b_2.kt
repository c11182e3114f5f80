package androidx.camera.core.impl.utils.executor

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable

/**
 * Handles the unsent crash reports of the holder [c] of the crash reporting controller once [b]
 * tells whether they are sent ([a] is the job kind). The stand-in controller keeps no reports,
 * so there is nothing to send or delete either way.
 */
class b_2(@JvmField val a: Int, @JvmField val c: Any?, @JvmField val b: Any?) : Callable<Task<Void>> {
    override fun call(): Task<Void> = Tasks.forResult(null)
}
