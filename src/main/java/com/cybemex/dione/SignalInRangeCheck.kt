package com.cybemex.dione

/**
 * Checks whether the signal strength lies within -104..-76.
 */
class SignalInRangeCheck(
    val signalStrength: androidx.compose.runtime.MutableState<*>
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val value = (signalStrength.value as Number).toDouble()
        // Both bounds are inclusive. For example, -104 and -76 pass, -103.5 passes, and -75 and
        // -105 fail.
        return -104.0 <= value && value <= -76.0
    }
}
