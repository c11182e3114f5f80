/*
 * Immutable row data: optional icon, text, target destination and signal bars.
 */
package com.cybemex.dione

data class SignalStrengthItem(
    val icon: Int?,
    val description: String,
    val destination: NavDestination,
    val signalStrength: SignalBars
)
