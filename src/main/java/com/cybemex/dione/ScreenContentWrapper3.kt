package com.cybemex.dione

/**
 * The blinking-red-light destination: the same video section on a Light surface, with the texts of
 * the entry's route, as [LightSurfaceRoute] shows it.
 */
typealias ScreenContentWrapper3 = LightSurfaceRoute
