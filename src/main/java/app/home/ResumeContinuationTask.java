/*
 * Timer task that, when the timer fires, resumes the stored coroutine continuation with Unit,
 * waking a caller suspended on it. Both kind branches do the same thing.
 */
package app.home;

import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeContinuationTask extends TimerTask {
    public final int kind;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ResumeContinuationTask(int kind, kotlinx.coroutines.CancellableContinuationImpl continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        // Viewed as a plain Continuation so that resumeWith can be called.
        Continuation continuation = this.continuation;
        // A successful Result is passed as the bare value when seen from Java.
        switch (this.kind) {
            case 0:
                continuation.resumeWith(Unit.INSTANCE);
                return;
            default:
                continuation.resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
