/*
 * Checks the connection from a coroutine and, if the device is connected, posts
 * NoConnectionRetryRunnable with index 0 to the UI thread. compareAndSet on retryPending lets only
 * the first caller post the runnable while the flag stays true. The class wraps this function so
 * it can be launched as a coroutine block.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.common.view.NoConnectionErrorFragment

suspend fun recheckConnection(fragment: NoConnectionErrorFragment) {
    if (DeviceHolder.checkConnection()) {
        // Only the caller that flips the flag from false to true posts the runnable, so
        // overlapping checks post it at most once.
        if (fragment.retryPending.compareAndSet(false, true)) {
            fragment.requireActivity().runOnUiThread(NoConnectionRetryRunnable(fragment, 0))
        }
    }
}

/** The connection recheck as a coroutine block: [recheckConnection] for [fragment]. */
class NoConnectionRecheckCoroutine(
    private val fragment: NoConnectionErrorFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = recheckConnection(fragment)
}
