/*
 * Holds a setup view model and a surface until invoke, which passes both unchanged to
 * SurfaceScreen4.showSurfaceScreen. Nothing is computed or kept besides these two values.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

/**
 * Renders [SurfaceScreen4.showSurfaceScreen] for the given [SetupViewModel] and [Surface].
 */
internal class SystemLightsScreenWrapper(
    private val viewModel: SetupViewModel,
    private val surface: Surface
) {
    @Composable
    operator fun invoke() {
        SurfaceScreen4.showSurfaceScreen(viewModel, surface)
    }
}
