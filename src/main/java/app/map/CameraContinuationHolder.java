package app.map;

public final class CameraContinuationHolder {
    public final coroutines.ResumableContinuation continuation;

    public CameraContinuationHolder(coroutines.ResumableContinuation continuation) {
        this.continuation = continuation;
    }
}
