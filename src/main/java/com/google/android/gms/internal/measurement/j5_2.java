package com.google.android.gms.internal.measurement;

/**
 * A measurement value of the event pipeline.
 */
public final class j5_2 {
}
