/*
 * Composable that shows WifiConnectionScreen for the given speed test view model on the light
 * surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

@Composable
fun LightSurfaceContent2(speedTestViewModel: SpeedTestViewModel, contentState: q_2) {
    WifiConnectionScreen(
        viewModel = speedTestViewModel,
        surface = Surface.Light
    )
}
