/*
 * Stores a speed-test view model and surface, and draws WifiSetupScreen.showWifiSetup with them
 * when invoked in a composition.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class SurfaceScreenRecompose(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface
) {

    @Composable
    operator fun invoke() {
        WifiSetupScreen.showWifiSetup(
            viewModel = viewModel,
            surface = surface
        )
    }
}
