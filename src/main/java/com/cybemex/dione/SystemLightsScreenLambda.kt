/*
 * Composable wrapper that renders the top-level SystemLightsScreen for the held SetupViewModel and
 * surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class SystemLightsScreenLambda(
    private val viewModel: SetupViewModel,
    private val surface: Surface,
) {
    @Composable
    fun invoke() {
        SystemLightsScreen(viewModel, surface)
    }
}
