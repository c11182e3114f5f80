package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Argument and state checks of the Play services client code, and two small device facts.
 */
public final class t9_2 {
    private t9_2() {
    }

    /** The reference; throws NullPointerException with the message when it is null. */
    public static <T> T k(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** The string; throws IllegalArgumentException with the message when it is null or empty. */
    public static String g(Object errorMessage, String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    /** Throws IllegalStateException with the message when the state is false. */
    public static void l(Object errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** Throws IllegalStateException with the message when not called on the main thread. */
    public static void e(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /** True on a watch. */
    public static boolean x(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** True when the view is laid out right to left. */
    public static boolean v(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
