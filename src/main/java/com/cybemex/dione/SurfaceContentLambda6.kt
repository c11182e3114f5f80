/*
 * Composable wrapper that renders AntennaScreen with the held CompassFlowViewModel and surface and
 * adds nothing else.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

private class SurfaceContentLambda6(
    private val viewModel: CompassFlowViewModel,
    private val surface: Surface
) {
    @Composable
    operator fun invoke() {
        AntennaScreen(viewModel, surface)
    }
}
