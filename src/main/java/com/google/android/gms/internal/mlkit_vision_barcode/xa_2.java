package com.google.android.gms.internal.mlkit_vision_barcode;

/**
 * The token that identifies a client to a service.
 */
public final class xa_2 {
}
