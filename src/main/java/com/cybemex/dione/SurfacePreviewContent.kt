/*
 * Returns a composable lambda that renders WifiSetupScreen with both view models on the chosen
 * surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

fun SurfacePreviewContent(
    left: SpeedTestViewModel,
    right: SetupViewModel,
    surface: Surface
): @Composable () -> Unit = {
    WifiSetupScreen(left, right, surface)
}
