package com.google.android.gms.internal.mlkit_vision_barcode

/** Hands on a value read from the master configuration, as the configuration holds it. */
object AsyncStringHelper {
    @JvmStatic
    fun resolveValue(value: String?): String? = value
}
