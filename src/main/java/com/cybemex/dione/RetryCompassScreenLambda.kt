/*
 * Composable lambda that draws RetryCompassScreen with its stored view model and surface. It uses
 * neither the stored changed value nor the composition key passed in.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

internal class RetryCompassScreenLambda(
    private val changed: Int,
    private val viewModel: AntennaViewModel,
    private val surface: Surface
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        currentComposer: Composer,
        currentCompositionKey: Int
    ) {
        // Recomposes the screen with the same view model and surface.
        currentComposer.runComposable { RetryCompassScreen(viewModel, surface) }
    }
}
