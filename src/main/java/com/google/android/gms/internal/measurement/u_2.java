package com.google.android.gms.internal.measurement;

/** Binds a script value: {@link #v} stores it under the implementor's name and returns where it went. */
public interface u_2 {
    Object v(n_2 value);
}
