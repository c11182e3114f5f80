package com.google.android.gms.internal.measurement;

/**
 * The settings of a call to a Play services API: the features it needs, its method key, and
 * whether missing features are resolved on their own.
 */
public abstract class a4_2 {
    public Object a;
    public int b;
    public boolean c;
}
