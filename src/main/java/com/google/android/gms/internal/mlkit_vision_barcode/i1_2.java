package com.google.android.gms.internal.mlkit_vision_barcode;

/**
 * Collects the parts of one telemetry event before it is built.
 */
public final class i1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
