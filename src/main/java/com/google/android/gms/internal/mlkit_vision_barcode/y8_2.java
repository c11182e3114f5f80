package com.google.android.gms.internal.mlkit_vision_barcode;

import android.util.Log;

/**
 * Debug logging with a formatted message.
 */
public final class y8_2 {
    private y8_2() {
    }

    /** Logs the message made from the format and the argument under the tag. */
    public static void b(Object argument, String tag, String format) {
        Log.d(tag, String.format(format, argument));
    }
}
