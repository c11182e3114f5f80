package com.google.android.gms.internal.measurement;

import android.util.Log;

/**
 * Logging of the camera and media code: debug, warning and error lines under a tag.
 */
public final class e3_2 {
    private e3_2() {
    }

    /** Logs a debug line. */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs a warning. */
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs an error with its cause. */
    public static void f(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
