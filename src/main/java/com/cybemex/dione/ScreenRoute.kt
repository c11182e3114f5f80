package com.cybemex.dione

/** The post-setup destinations (network details, survey, video library): the SetupScreens registry, by this name. */
typealias ScreenRoute = SetupScreens
