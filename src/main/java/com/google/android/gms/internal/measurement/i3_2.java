package com.google.android.gms.internal.measurement;

/**
 * Two slots carried through one call: c is fixed when the holder is made (AdaptiveUI.register
 * passes the app's configuration), b is filled in on the way (the method that call picks); both
 * are read back by the caller.
 */
public final class i3_2 {
    public Object b;
    public final Object c;

    public i3_2(Object c) {
        this.c = c;
    }
}
