/*
 * Composable content that renders SurfaceScreen with the SpeedTestViewModel and Surface captured
 * at construction, passed on unchanged.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class SurfaceContentLambda15(
    val uiState: SpeedTestViewModel,
    val surface: Surface
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        SurfaceScreen(uiState, surface)
    }
}
