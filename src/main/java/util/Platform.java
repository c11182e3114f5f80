package util;

import android.os.Build;

import androidx.media3.common.C;

/** Facts about the platform and time unit conversions. */
public final class Platform {

    /** The API level of the device. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {
    }

    /** Milliseconds to microseconds; the unset and end-of-source markers are kept as they are. */
    public static long msToUs(long timeMs) {
        return (timeMs == C.TIME_UNSET || timeMs == C.TIME_END_OF_SOURCE) ? timeMs : timeMs * 1000;
    }
}
