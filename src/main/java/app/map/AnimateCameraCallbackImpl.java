/*
 * Bridges a map-ready callback to a suspended coroutine. Once a GoogleMap is available,
 * CameraAnimator starts the camera animation and receives the continuation to resume. Cancellation
 * or a missing map resumes it with a CancellationException failure instead.
 */
package app.map;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;

public final class AnimateCameraCallbackImpl implements CameraAnimationCallback {
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public final CameraAnimator map;
    public final com.google.android.gms.maps.CameraUpdate cameraUpdate;
    public final int durationMs;

    public AnimateCameraCallbackImpl(kotlinx.coroutines.CancellableContinuation continuation, CameraAnimator map, com.google.android.gms.maps.CameraUpdate cameraUpdate, int durationMs) {
        this.continuation = continuation;
        this.map = map;
        this.cameraUpdate = cameraUpdate;
        this.durationMs = durationMs;
    }

    @Override
    public void cancel() {
        // resumeWith takes a Result value; createFailure wraps the exception so the coroutine
        // resumes by throwing it.
        Object result = ResultKt.createFailure(new CancellationException("Animation cancelled"));
        continuation.resumeWith(result);
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        if (googleMap != null) {
            CameraAnimator.animate(map, googleMap, cameraUpdate, durationMs, continuation);
        } else {
            // The continuation is resumed before the exception is thrown, so the waiting coroutine
            // is released even though this callback then fails.
            Object exception = ResultKt.createFailure(new CancellationException("internal error; no GoogleMap available"));
            continuation.resumeWith(exception);
            throw new IllegalStateException("internal error; no GoogleMap available to animate position".toString());
        }
    }
}
