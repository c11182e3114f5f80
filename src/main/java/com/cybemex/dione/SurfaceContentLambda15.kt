package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

/**
 * Captures the view model and surface so SurfaceScreen can be passed where a no-argument
 * composable is expected.
 */
class SurfaceContentLambda15(
    val uiState: SpeedTestViewModel,
    val surface: Surface
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SurfaceScreen(uiState, surface)
    }
}
