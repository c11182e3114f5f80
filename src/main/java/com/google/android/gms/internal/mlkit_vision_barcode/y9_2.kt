package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * The state an operation reports.
 */
abstract class y9_2
