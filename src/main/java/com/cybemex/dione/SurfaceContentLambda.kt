/*
 * Renders MediaScreens.MediaScreen with the speed-test view model, surface and label captured at
 * construction, each time the composable body is invoked.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class SurfaceContentLambda(
    private val state: SpeedTestViewModel,
    private val surface: Surface,
    private val label: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        MediaScreens.MediaScreen(state, surface, label)
    }
}
