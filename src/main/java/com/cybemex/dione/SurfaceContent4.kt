/*
 * Returns a composable lambda that renders WifiSetupHeader on the given surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

fun SurfaceContent4(
    surface: Surface
): @Composable () -> Unit = {
    WifiSetupHeader(
        surface = surface
    )
}
