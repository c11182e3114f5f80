/*
 * Shows the speed-test content for the given view model, always on the light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun LightSurfaceContent(model: SpeedTestViewModel) {
    SpeedTestScreen.SpeedTestContent(model, Surface.Light)
}
