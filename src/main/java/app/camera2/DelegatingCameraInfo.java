/*
 * Adapts a capture result into an ImageInfo. Each getter except rotation passes straight to the
 * delegate, and it adds no state of its own.
 */
package app.camera2;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.utils.ExifData;

public final class DelegatingCameraInfo implements ImageInfo {
    /**
     * Set once by the constructor and read by every forwarding method, so a null delegate throws
     * only when one of them is called.
     */
    public final CameraCaptureResult delegate;

    public DelegatingCameraInfo(CameraCaptureResult delegate) {
        this.delegate = delegate;
    }

    /**
     * Always 0, whatever the delegate holds; the tag bundle, timestamp and Exif data forward.
     */
    @Override
    public final int getRotationDegrees() {
        return 0;
    }

    @Override
    public final TagBundle getTagBundle() {
        return delegate.getTagBundle();
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public final void populateExifData(ExifData.Builder exifBuilder) {
        // Writes into the caller's builder rather than returning data, so the caller keeps and
        // reuses that builder.
        delegate.populateExifData(exifBuilder);
    }
}
