package com.google.android.gms.internal.measurement;

/**
 * The flag overrides read from the override file, kept once read (absent when there are none).
 */
public final class j3_2 {
    public static volatile s3_2 a;

    private j3_2() {
    }
}
