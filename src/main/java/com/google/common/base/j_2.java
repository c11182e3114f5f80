package com.google.common.base;

import android.util.Log;

import java.util.Locale;

/**
 * A logger of the review service client: messages go to logcat under [tag], formatted with their
 * arguments when there are any.
 */
public final class j_2 {
    public final String tag;

    public j_2(String tag) {
        this.tag = tag;
    }

    /** Logs a debug message. */
    public void d(String message, Object... args) {
        Log.d(this.tag, args.length == 0 ? message : String.format(Locale.US, message, args));
    }
}
