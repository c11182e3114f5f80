/*
 * Function object in the same Compose (Composer, Int) shape, but it shows ContentScreen with the
 * captured view model and surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class SurfaceScreenLambdaAlt(
    val viewModel: SpeedTestViewModel,
    val surface: Surface,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        ContentScreen(
            viewModel,
            surface
        )
    }
}
