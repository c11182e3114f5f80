package com.google.android.gms.internal.measurement;

import android.util.Log;

/**
 * Logging of the camera and media code: debug lines under a tag.
 */
public final class e3_2 {
    private e3_2() {
    }

    /** Logs a debug line. */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
