/*
 * Single shared instance of the absent case of s3_2: b reports no value, and a throws instead of
 * returning one.
 */
package com.google.android.gms.internal.measurement;

/**
 * The absent value.
 */
public final class r3_2 extends s3_2 {
    public static final r3_2 a = new r3_2();

    private r3_2() {
    }

    @Override
    public Object a() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public boolean b() {
        return false;
    }
}
