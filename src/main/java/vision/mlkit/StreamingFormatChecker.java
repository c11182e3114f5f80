/*
 * Watches how often images with format -1 arrive and logs a warning when five of them come within
 * five seconds, at most once every five seconds; images of any other format are ignored.
 */
package vision.mlkit;

import android.os.SystemClock;
import android.util.Log;


import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.internal.Preconditions;

public final class StreamingFormatChecker {
    public static final app.adapter.DispatchAdapter LOG = new app.adapter.DispatchAdapter("StreamingFormatChecker", "");

    /**
     * Arrival times of the most recent format -1 frames, oldest first, capped at five.
     */
    public final LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * -1 until the first warning is due.
     */
    public long lastWarningTime = -1;

    public final void checkFrame(com.google.mlkit.vision.common.InputImage image) {
        if (image.getFormat() != -1) {
            return;
        }

        long time = SystemClock.elapsedRealtime();

        timestamps.add(time);
        if (timestamps.size() > 5) {
            timestamps.removeFirst();
        }

        // Example: frames at 0, 900, 1800, 2700 and 3600 ms span 3600 ms, under 5000, so a warning
        // is due if none was due in the last 5000 ms.
        if (timestamps.size() == 5) {
            Long first = timestamps.peekFirst();
            Preconditions.checkNotNull(first);
            long tenSecondInterval = time - first;
            if (tenSecondInterval < 5000) {
                if (lastWarningTime == -1 || time - lastWarningTime >= TimeUnit.SECONDS.toMillis(5L)) {
                    // Set before the level check, so the five-second quiet period runs even when
                    // the warning itself is not logged.
                    lastWarningTime = time;

                    if (!LOG.isLoggable(Log.WARN)) {
                        return;
                    }

                    Log.w("StreamingFormatChecker", LOG.prefixWith("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
                }
            }
        }
    }
}
