/*
 * Composable wrapper that renders the signal status screen for its held speed-test view model,
 * always on the light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class ViewModelSurfaceContent(private val viewModel: SpeedTestViewModel) {
    @Composable
    operator fun invoke() {
        SignalStatusScreens.SignalStatusScreen(
            viewModel = viewModel,
            surface = Surface.Light
        )
    }
}
