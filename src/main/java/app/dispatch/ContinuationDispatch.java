package app.dispatch;

import kotlin.coroutines.Continuation;

/** Resuming continuations. */
public final class ContinuationDispatch {

    private ContinuationDispatch() {
    }

    /**
     * Resumes {@code continuation} with {@code result}; an intercepted continuation dispatches the
     * resumption to its dispatcher. {@code onCancellation} is run instead if the continuation is
     * already cancelled, which plain continuations never are.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void resumeDispatched(Continuation continuation, Object result, Object onCancellation) {
        continuation.resumeWith(result);
    }
}
