package com.cybemex.dione

/** The 5G compass screens, by the name some handlers use: the CompassRoutes registry. */
typealias CompassState = CompassRoutes
