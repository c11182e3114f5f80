package com.google.android.gms.internal.measurement;

/**
 * Shared state of the flags: the lock that guards the reads of their overrides.
 */
public final class p3_2 {
    public static final Object f = new Object();

    private p3_2() {
    }
}
