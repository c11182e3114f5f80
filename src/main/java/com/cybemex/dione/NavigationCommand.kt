package com.cybemex.dione

/** What the view models navigate to: a destination of the route registries. */
typealias NavigationCommand = NavDestinationRoute
