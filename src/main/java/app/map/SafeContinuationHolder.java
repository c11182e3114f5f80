/*
 * Stores a SafeContinuation under the general Continuation type so that it can be resumed later
 * through that interface.
 */
package app.map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class SafeContinuationHolder {
    public final Continuation continuation;

    public SafeContinuationHolder(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }
}
