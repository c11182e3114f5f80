/*
 * Composable content lambda that shows a tooltip screen for the captured view model, surface and
 * text each time it is invoked; index is unused.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class SurfaceTextLambda(
    private val repository: SpeedTestViewModel,
    private val surface: Surface,
    private val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(invoker: Composer, index: Int) {
        invoker.runComposable {
        ToolTipScreen.ShowToolTip(repository, surface, text)
        }
    }
}
