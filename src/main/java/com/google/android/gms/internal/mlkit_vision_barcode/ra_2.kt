package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * Text helpers.
 */
object ra_2 {
    /** [value] with its first letter in upper case, e.g. "android" gives "Android"; null gives "". */
    @JvmStatic
    fun j(value: String?): String = value.orEmpty().replaceFirstChar { it.titlecase() }
}
