package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

/** Navigation destination content showing the speed test screen. */
internal class ScreenContent3(private val controller: SetupController) {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        // Same speed test content for every back stack entry, always on Surface.Light.
        SpeedTestScreen.SpeedTestContent(controller, Surface.Light)
    }
}
