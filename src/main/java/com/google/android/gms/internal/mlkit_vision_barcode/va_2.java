package com.google.android.gms.internal.mlkit_vision_barcode;

/**
 * The detection details of a telemetry event, taken from their builder.
 */
public final class va_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public va_2(i1_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
    }
}
