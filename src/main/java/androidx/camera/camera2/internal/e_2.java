package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

/** Looks up the camcorder profiles of a camera: a fetches one, b tells whether it exists. */
public interface e_2 {
    CamcorderProfile a(int cameraId, int quality);

    boolean b(int cameraId, int quality);
}
