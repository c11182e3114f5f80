package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class u9_2 {
    private u9_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
