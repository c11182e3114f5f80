package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * The status of a module: ready, or failed with an error.
 */
abstract class z8_2
