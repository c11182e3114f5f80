package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

/** Navigation destination content showing the power lights screen. */
internal class PageSurfaceContent(
    private val controller: SetupController
) {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        // Passes p1.destination.route from the back stack entry to the screen, always with Surface.Light.
        PowerLightsScreen(controller, Surface.Light, p1.destination.route)
    }
}
