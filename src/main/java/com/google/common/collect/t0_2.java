package com.google.common.collect;

/**
 * Argument checks of the collections.
 */
public final class t0_2 {
    private t0_2() {
    }

    /** The value; throws IllegalArgumentException when it is negative. */
    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
