package app.auth

import app.jobs.RenewalJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The time-out of a boot-up token renewal: API requests wait on [job] while the renewal runs, so
 * if it is still pending after [TIMEOUT_MS] it is completed with null and they go on without a
 * token. The renewal cancels this coroutine when it completes first.
 */
internal class ConnectedDevicesHolder(
    private val job: RenewalJob,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(TIMEOUT_MS)
        val pending = job ?: return
        if (pending.isActive) {
            pending.complete(null)
        }
    }

    companion object {
        /** How long requests wait for a renewal; the same 10 s the renewal loop keeps as its margin. */
        const val TIMEOUT_MS = 10_000L
    }
}
