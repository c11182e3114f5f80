package com.google.android.gms.internal.mlkit_vision_barcode

import java.util.Locale

/**
 * Sizes of storage and memory for reports.
 */
object b2_2 {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB")

    /** The byte count in the largest unit that keeps it at 1 or more, with one decimal (1024 per step). */
    @JvmStatic
    fun a(bytes: Long): String {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit])
    }
}
