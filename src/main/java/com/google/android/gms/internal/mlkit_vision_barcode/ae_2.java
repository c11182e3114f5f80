package com.google.android.gms.internal.mlkit_vision_barcode;

/**
 * Supplies the telemetry event to log.
 */
public interface ae_2 {
    Object d();
}
