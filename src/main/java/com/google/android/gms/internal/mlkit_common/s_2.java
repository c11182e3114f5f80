package com.google.android.gms.internal.mlkit_common;

/**
 * The ML Kit telemetry logger made for one set of options. Telemetry is not sent anywhere here:
 * the logger only keeps its options.
 */
public final class s_2 {
    public final q_2 options;

    public s_2(q_2 options) {
        this.options = options;
    }
}
