package app.entrypoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Starts the application's lifecycle jobs in a scope and cancels them with a reason. */
object EntryPointResolver {
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job =
        scope.launch { block(this) }

    @JvmStatic
    fun cancelJob(job: Job, message: String) {
        job.cancel(message)
    }
}
