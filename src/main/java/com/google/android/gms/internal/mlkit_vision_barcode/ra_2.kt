package com.google.android.gms.internal.mlkit_vision_barcode

import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder
import io.ktor.util.flattenEntries
import io.ktor.util.toMap

/**
 * Header helpers.
 */
object ra_2 {
    /** Adds the header [name] with [value]. */
    @JvmStatic
    fun c(headers: StringValuesBuilder, name: String, value: String) {
        headers.append(name, value)
    }

    /** Every name and value, one pair per value. */
    @JvmStatic
    fun f(values: StringValues): List<Pair<String, String>> = values.flattenEntries()

    /** The names with all their values. */
    @JvmStatic
    fun i(values: StringValues): Map<String, List<String>> = values.toMap()

    /** [value] with its first letter in upper case, e.g. "android" gives "Android"; null gives "". */
    @JvmStatic
    fun j(value: String?): String = value.orEmpty().replaceFirstChar { it.titlecase() }
}
