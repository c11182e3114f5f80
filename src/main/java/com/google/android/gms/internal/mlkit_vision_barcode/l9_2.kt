package com.google.android.gms.internal.mlkit_vision_barcode

/**
 * Shared helpers: system settings of the coroutine library.
 */
object l9_2 {
    /**
     * The integer system property [name], or [defaultValue] when it is not set. A value that is
     * not a number, or lies outside [minValue]..[maxValue], is an error.
     */
    @JvmStatic
    fun m(name: String, defaultValue: Int, minValue: Int, maxValue: Int): Int {
        val text = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val value = text.toIntOrNull()
            ?: throw IllegalStateException("System property '$name' has unrecognized value '$text'")
        if (value !in minValue..maxValue) {
            throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$value'")
        }
        return value
    }
}
