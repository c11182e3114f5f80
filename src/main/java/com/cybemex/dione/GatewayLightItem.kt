/*
 * Holds one gateway light entry: optional icons, its description and the navigation destination.
 */
package com.cybemex.dione

data class GatewayLightItem(
    val icon: List<*>?,
    val description: String,
    val destination: NavDestination
)
