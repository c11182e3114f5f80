package com.google.android.gms.internal.measurement;

/**
 * Supplies a value on request.
 */
public interface u3_2 {
    Object d();
}
