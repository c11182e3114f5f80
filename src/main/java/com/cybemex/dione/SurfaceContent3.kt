/*
 * Composable wrapper that renders SpeedTestScreen.SpeedTestContent with the given speed test view
 * model and surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun SurfaceContent3(
    viewModel: SpeedTestViewModel,
    surface: Surface,
) {
    SpeedTestScreen.SpeedTestContent(viewModel, surface)
}
