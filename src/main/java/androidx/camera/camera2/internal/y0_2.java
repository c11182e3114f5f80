/*
 * Wrappers that fetch or test for a CamcorderProfile by integer camera id and quality through the
 * platform's static CamcorderProfile methods.
 */
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

public final class y0_2 implements e_2 {

    @Override
    public final CamcorderProfile a(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public final boolean b(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }
}
