package com.cybemex.dione

/** The destinations of the route registries: one class, NavDestinationRoute. */
typealias NavDestination = NavDestinationRoute
