package com.google.android.gms.internal.mlkit_vision_barcode;

/**
 * The image details of a telemetry event.
 */
public final class z9_2 {
    public final Object a;

    public z9_2(Object imageInfo) {
        this.a = imageInfo;
    }
}
