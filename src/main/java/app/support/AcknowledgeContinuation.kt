package app.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] once the observed lifecycle is started; cancels it if the lifecycle is destroyed first. */
class AcknowledgeContinuation(private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!continuation.isActive) return
        if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.cancel()
        } else if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            continuation.resume(Unit)
        }
    }
}
