/*
 * Holds a cancellable coroutine continuation so that other code can resume it later.
 */
package app.map;

public final class CameraContinuationHolder {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public CameraContinuationHolder(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
