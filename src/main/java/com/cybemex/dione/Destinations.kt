package com.cybemex.dione

/** The new-install destinations: the registry [NavRoutes]. */
typealias Destinations = NavRoutes
