/*
 * Delegates to renderScreen with the view model, the surface, a null argument, the current
 * composer and 0.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.cybemex.dione.vds.utils.Surface

@Composable
fun PlugInScreenComposable(
    viewModel: SpeedTestViewModel,
    surface: Surface,
) {
    renderScreen(viewModel, surface, null, currentComposer, 0)
}
