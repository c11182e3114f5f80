/*
 * Holds defaultConcurrency, which the static block always sets to 0.
 */
package app.dashboard.flow;

import com.google.android.gms.internal.mlkit_vision_barcode.l9_2;

public abstract class DefaultConcurrency {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = 0;
        l9_2.m("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
