/*
 * Each session event overridden here goes through one forwarding step, which wraps the call to the
 * wrapped callback in a runnable. The executor then decides which thread runs it, so callers
 * choose where their callback runs.
 */
package camera

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import java.util.concurrent.Executor

/** Forwards the state of a capture session to [callback], on [executor]. */
class StateCallbackWrapper(
    private val executor: Executor?,
    private val callback: CameraCaptureSession.StateCallback?,
) : CameraCaptureSession.StateCallback() {
    private fun forward(action: (CameraCaptureSession.StateCallback) -> Unit) {
        // A null callback drops the event before anything reaches the executor.
        val target = callback ?: return
        val run = Runnable { action(target) }
        // With no executor, the callback runs at once on the thread that delivered the event.
        if (executor != null) executor.execute(run) else run.run()
    }

    override fun onConfigured(session: CameraCaptureSession) = forward { it.onConfigured(session) }

    override fun onConfigureFailed(session: CameraCaptureSession) = forward { it.onConfigureFailed(session) }

    override fun onReady(session: CameraCaptureSession) = forward { it.onReady(session) }

    override fun onActive(session: CameraCaptureSession) = forward { it.onActive(session) }

    override fun onCaptureQueueEmpty(session: CameraCaptureSession) = forward { it.onCaptureQueueEmpty(session) }

    override fun onClosed(session: CameraCaptureSession) = forward { it.onClosed(session) }

    override fun onSurfacePrepared(session: CameraCaptureSession, surface: Surface) =
        forward { it.onSurfacePrepared(session, surface) }
}
