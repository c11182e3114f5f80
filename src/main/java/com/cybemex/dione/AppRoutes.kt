package com.cybemex.dione

/**
 * Route lookups for screens and listeners: every lookup goes through NavCommandRegistry, by route
 * or by cross-platform id, with or without a trailing slash.
 */
object AppRoutes {
    /** The command that pops the back stack instead of opening a route. */
    val backCommand: NavDestinationRoute
        get() = NavCommandRegistry.backCommand

    /** The route shown while a selection is still loading. */
    val loadingRoute: NavDestinationRoute = NavDestinationRoute(destination = "loading")

    /** The page of the gateway device itself: its equipment lights. */
    val deviceRoute: NavDestinationRoute
        get() = NavRoutes.equipmentLights

    fun findCommand(passedInCommand: String?): NavDestinationRoute? =
        NavCommandRegistry.findCommand(passedInCommand)

    fun findNavCommand(pageId: String?): NavDestinationRoute? = findCommand(pageId)

    fun fromRoute(route: String?): NavDestinationRoute? = findCommand(route)
}
