package androidx.compose.ui.platform;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

/**
 * Lifecycle observer; for kind 5 the target is a map view that follows the lifecycle: created,
 * started, resumed, paused and stopped with it. Destroying the view is left to whoever disposes
 * of this observer.
 */
public final class e3_2 implements LifecycleEventObserver {
    private final int kind;
    private final Object target;

    public e3_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind == 5) {
            MapView mapView = (MapView) target;
            switch (event) {
                case ON_CREATE:
                    mapView.onCreate(new Bundle());
                    break;
                case ON_START:
                    mapView.onStart();
                    break;
                case ON_RESUME:
                    mapView.onResume();
                    break;
                case ON_PAUSE:
                    mapView.onPause();
                    break;
                case ON_STOP:
                    mapView.onStop();
                    break;
                default:
                    break;
            }
        }
    }
}
