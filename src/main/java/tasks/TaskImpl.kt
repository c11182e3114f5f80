package tasks

import com.google.android.gms.tasks.Task

/** A task that keeps its state under [lock]: whether it is [complete] or [canceled], its [result] or [exception]. */
abstract class TaskImpl : Task<Any?>() {
    val lock = Any()
    @Volatile var complete: Boolean = false
    @Volatile var canceled: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var exception: Exception? = null
}
