/*
 * Gives the user a facing instruction: the straight-ahead text when that flag is set, otherwise
 * text picked from the angle's range.
 */
package com.cybemex.dione

import kotlin.jvm.functions.Function0

class AntennaDirectionText(
    private val angle: Double,
    private val straightAhead: Boolean
) : Function0<String> {
    override fun invoke(): String =
        if (straightAhead) "Go straight until you reach a window or perimeter wall in your home."
        else when (angle) {
            in -75.0..-1.0 -> "Turn right to face the antenna."
            in -179.0..-105.0 -> "Turn left to face the antenna."
            else -> "Turn around to face the antenna."
        }
}
