/*
 * Composes WifiSetupScreen with the two stored view models, always on the Light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class RouteContent2(private val viewModel: SpeedTestViewModel, private val host: SetupViewModel) {
    @Composable
    fun Content() {
        WifiSetupScreen(viewModel, host, Surface.Light)
    }
}
