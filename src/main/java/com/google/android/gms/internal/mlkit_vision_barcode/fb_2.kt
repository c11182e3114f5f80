package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * A request that the web page sends over the bridge; each kind of request knows its action type.
 */
abstract class fb_2 {
    /** The action type the page named. */
    abstract fun a(): String
}
