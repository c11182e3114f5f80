/*
 * Starts or resumes coroutines with Unit through ContinuationDispatch. Both methods intercept the
 * continuation and dispatch a Unit resumption. On any throwable they first resume a second
 * continuation with that failure and then rethrow it, so both that continuation and the caller
 * receive the failure.
 */
package app.coroutine;

import app.dispatch.ContinuationDispatch;
import app.job.ActivityJobStatus;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStarter {

    /**
     * Creates the coroutine from s, with receiver as its receiver and completion as its
     * completion, then intercepts it before dispatching.
     */
    public static void startCoroutine(Function2 s, ActivityJobStatus receiver, ActivityJobStatus completion) {
        try {
            Continuation completion2 = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(s, receiver, completion));
            Result.Companion companion = Result.Companion;
            ContinuationDispatch.resumeDispatched(completion2, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

    /**
     * Unlike startCoroutine, the failure goes to c, which may differ from the continuation being
     * resumed.
     */
    public static final void resumeWithUnit(Continuation completion, Continuation c) {
        try {
            Continuation completion2 = IntrinsicsKt.intercepted(completion);
            Result.Companion companion = Result.Companion;
            ContinuationDispatch.resumeDispatched(completion2, Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            c.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
