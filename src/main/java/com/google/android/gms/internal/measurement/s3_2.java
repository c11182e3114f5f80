package com.google.android.gms.internal.measurement;

/**
 * A value that may be absent.
 */
public abstract class s3_2 {
    /** The value; fails when it is absent. */
    public abstract Object a();

    /** True when there is a value. */
    public abstract boolean b();
}
