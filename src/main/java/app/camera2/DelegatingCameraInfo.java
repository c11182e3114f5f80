package app.camera2;

import androidx.camera.core.impl.q_2;
import androidx.camera.core.impl.x1_2;
import androidx.camera.core.v0_2;

public final class DelegatingCameraInfo implements v0_2 {
    public final q_2 delegate;

    public DelegatingCameraInfo(q_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Always 0, whatever the delegate holds; only b and d forward.
     */
    @Override
    public final int e() {
        return 0;
    }

    @Override
    public final x1_2 b() {
        return delegate.b();
    }

    @Override
    public final long d() {
        return delegate.d();
    }
}
