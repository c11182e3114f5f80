package com.cybemex.dione

/** Takes the route a tapped action leads to. */
typealias DestinationHandler = (NavDestinationRoute) -> Unit
