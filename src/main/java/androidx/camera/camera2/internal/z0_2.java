/*
 * Static helper that returns all EncoderProfiles for a camera id string and quality through
 * CamcorderProfile.getAll.
 */
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;
import android.media.EncoderProfiles;

public abstract class z0_2 {

    public static EncoderProfiles a(String cameraId, int quality) {
        return CamcorderProfile.getAll(cameraId, quality);
    }
}
