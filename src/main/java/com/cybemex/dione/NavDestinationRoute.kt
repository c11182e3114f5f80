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
) {
    /** The route registries in Java pass a mask of the parameters left at their defaults (bit n: parameter n). */
    constructor(
        destination: String,
        crossPlatformId: String?,
        label: String?,
        singleTop: Boolean,
        arguments: List<Any>?,
        defaults: Int
    ) : this(
        destination,
        if (defaults and 2 != 0 || crossPlatformId == null) destination else crossPlatformId,
        if (defaults and 4 != 0) null else label,
        if (defaults and 8 != 0) false else singleTop,
        if (defaults and 16 != 0 || arguments == null) emptyList() else arguments
    )

    /** The route a graph registers and navigate() takes: the destination string. */
    val route: String
        get() = destination

    /** The page type reported with analytics taps is the page id. */
    val pageType: String
        get() = crossPlatformId
}
