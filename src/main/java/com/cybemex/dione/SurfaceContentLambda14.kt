package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

/**
 * SurfaceContentLambda14 shows [PlugInScreen] for the captured view model and surface.
 */
class SurfaceContentLambda14(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
) : @Composable () -> Unit {


    @Composable
    override fun invoke() {
        // The view model and surface are fixed at construction; showing others needs a new
        // instance.
        PlugInScreen(viewModel, surface)
    }
}
