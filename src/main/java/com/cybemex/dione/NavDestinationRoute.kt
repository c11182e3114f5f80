package com.cybemex.dione

/**
 * crossPlatformId defaults to destination, so both match unless set separately.
 */
class NavDestinationRoute(
    val destination: String,
    val crossPlatformId: String = destination,
    val label: String? = null,
    val singleTop: Boolean = false,
    val arguments: List<Any> = emptyList()
)
