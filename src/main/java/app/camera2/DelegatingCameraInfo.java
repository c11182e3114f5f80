package app.camera2;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.ImageInfo;

public final class DelegatingCameraInfo implements ImageInfo {
    public final CameraCaptureResult delegate;

    public DelegatingCameraInfo(CameraCaptureResult delegate) {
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
    public final TagBundle b() {
        return delegate.b();
    }

    @Override
    public final long d() {
        return delegate.d();
    }
}
