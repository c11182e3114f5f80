package com.google.android.gms.internal.measurement;

/**
 * The settings of one call to a Play services API.
 */
public final class c4_2 extends a4_2 {
}
