package app.map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Moves the camera of a map. {@code activeCallback} is the animation waiting for its map, if any;
 * it is set and cleared under {@code lock}.
 */
public final class CameraAnimator {
    public final Object lock = new Object();
    public CameraAnimationCallback activeCallback;

    /**
     * Animates {@code map}'s camera by {@code update} over {@code durationMs} (Integer.MAX_VALUE:
     * the map's own duration) and resumes {@code continuation} when the animation ends, or fails it
     * with a CancellationException when the animation is cancelled.
     */
    public static void animate(CameraAnimator animator, GoogleMap map, CameraUpdate update, int durationMs,
                               CancellableContinuation continuation) {
        GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                continuation.resumeWith(Unit.INSTANCE);
            }

            @Override
            public void onCancel() {
                continuation.resumeWith(ResultKt.createFailure(new CancellationException("Animation cancelled")));
            }
        };
        if (durationMs == Integer.MAX_VALUE) {
            map.animateCamera(update, callback);
        } else {
            map.animateCamera(update, durationMs, callback);
        }
    }
}
