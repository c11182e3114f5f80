package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * One dimension of an image size: a number of pixels, or left to the image.
 */
abstract class xb_2
