/*
 * Composable content lambda that shows the signal status screen for the captured view model and
 * surface; its int argument is not read.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceContentLambda7(
    private val repository: SpeedTestViewModel,
    private val surface: Surface,
): Function2<Composer, Int, Unit> {
    override fun invoke(invoker: Composer, index: Int) {
        invoker.runComposable {
        SignalStatusScreens.SignalStatusScreen(
            repository,
            surface
        )
        }
    }
}
