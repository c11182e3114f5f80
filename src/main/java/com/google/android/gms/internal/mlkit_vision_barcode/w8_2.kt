/*
 * Joins byte arrays end to end: sums their sizes, then copies each one in at a running offset.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * Shared helpers: joining byte arrays.
 */
object w8_2 {

    /** The arrays joined in order into one. */
    @JvmStatic
    fun c(vararg arrays: ByteArray): ByteArray {
        var length = 0
        for (array in arrays) {
            // Tested by subtraction so the sum can't wrap: at length Int.MAX_VALUE - 2, a 3-byte
            // array throws.
            if (length > Int.MAX_VALUE - array.size) {
                throw java.security.GeneralSecurityException("exceeded size limit")
            }
            length += array.size
        }
        val result = ByteArray(length)
        var offset = 0
        for (array in arrays) {
            System.arraycopy(array, 0, result, offset, array.size)
            offset += array.size
        }
        return result
    }
}
