/*
 * Suspends until the lifecycle reaches STARTED, and returns at once if it is already there.
 */
package app.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.whenStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    // Declared outside the suspension so the finally block can remove the observer whether the
    // wait resumes or is cancelled.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = AcknowledgeContinuation(continuation)
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        observer?.let { this.removeObserver(it) }
    }
}
