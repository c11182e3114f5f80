package tasks

import com.google.android.gms.tasks.Task

/** Continues a successful task: from its result, the task that follows it. */
interface TaskSuccessContinuation {
    fun then(o: Any?): Task<*>
}
