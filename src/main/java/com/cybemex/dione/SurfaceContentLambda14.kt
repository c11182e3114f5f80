package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

/**
 * SurfaceContentLambda14 shows [PlugInScreen] for the captured view model and surface.
 */
class SurfaceContentLambda14(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
) : Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The view model and surface are fixed at construction; showing others needs a new
        // instance.
        PlugInScreen(viewModel, surface)
    }
}
