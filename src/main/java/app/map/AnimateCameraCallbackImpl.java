package app.map;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;

public final class AnimateCameraCallbackImpl implements CameraAnimationCallback {
    public final coroutines.ResumableContinuation continuation;
    public final CameraAnimator map;
    public final rc.a_2 cameraUpdate;
    public final int durationMs;

    public AnimateCameraCallbackImpl(jq.k_2 continuation, CameraAnimator map, rc.a_2 cameraUpdate, int durationMs) {
        this.continuation = continuation;
        this.map = map;
        this.cameraUpdate = cameraUpdate;
        this.durationMs = durationMs;
    }

    @Override
    public void cancel() {
        Object result = ResultKt.createFailure(new CancellationException("Animation cancelled"));
        continuation.resumeWith(result);
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        if (googleMap != null) {
            CameraAnimator.animate(map, googleMap, cameraUpdate, durationMs, continuation);
        } else {
            Object exception = ResultKt.createFailure(new CancellationException("internal error; no GoogleMap available"));
            continuation.resumeWith(exception);
            throw new IllegalStateException("internal error; no GoogleMap available to animate position".toString());
        }
    }
}
