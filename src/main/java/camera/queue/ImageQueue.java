/*
 * Keeps a bounded queue of camera frames. A frame is admitted only when its capture result reports
 * locked or passive focus and converged exposure and white balance; any other frame is closed at
 * once. When the queue is full, one entry is taken out under the shared lock before the new frame
 * is pushed to the front. That taken-out frame is closed after the lock is released.
 */
package camera.queue;

import androidx.camera.camera2.internal.o0_2;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;

import java.util.ArrayDeque;

import app.camera2.DelegatingCameraInfo;
import common.RingBuffer;

public final class ImageQueue extends RingBuffer
{
  @Override
  public void offer(ImageProxy image)
  {
    ImageInfo info = image.getImageInfo();
    // A frame whose info is not a DelegatingCameraInfo has no capture result here, so it fails the
    // filter.
    CameraCaptureResult result =
        info instanceof DelegatingCameraInfo ? ((DelegatingCameraInfo) info).delegate : null;
    // Only frames with a capture result and settled focus, exposure and white balance are queued.
    boolean pass =
        result != null && (result.getAfState() == CameraCaptureMetaData.AfState.LOCKED_FOCUSED
            || result.getAfState() == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED);
    pass =
        pass
            ? result.getAeState() == CameraCaptureMetaData.AeState.CONVERGED
            : false;
    pass =
        pass
            ? result.getAwbState() == CameraCaptureMetaData.AwbState.CONVERGED
            : false;
    if (!pass) {
      ((o0_2) onRemoveCallback).getClass();
      image.close();
    } else {
      Object removeLastHW = null;
      synchronized (lock) {
        // The size check, the dequeue and addFirst share one lock, so they act as a unit; newest
        // frames sit at the front.
        if (((ArrayDeque) queue).size() >= capacity) {
          removeLastHW = dequeue();
        }
        ((ArrayDeque) queue).addFirst(image);
      }
      // The dequeued frame is closed outside the lock, and only when a remove callback exists.
      if (((o0_2) onRemoveCallback) != null && removeLastHW != null) {
        ((ImageProxy) removeLastHW).close();
      }
    }
  }

  public ImageQueue(final int size, final o0_2 consumer)
  {
    super(size, consumer);
  }
}
