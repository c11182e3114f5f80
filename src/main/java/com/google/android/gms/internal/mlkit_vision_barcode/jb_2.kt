package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * An element of an analytics event.
 */
abstract class jb_2
