package com.google.android.gms.internal.measurement;

/**
 * Hash steps of generated hashCode methods.
 */
public final class v4_2 {
    private v4_2() {
    }

    /** The hash so far carried to the next field: times 31. */
    public static int p(int hash) {
        return hash * 31;
    }
}
