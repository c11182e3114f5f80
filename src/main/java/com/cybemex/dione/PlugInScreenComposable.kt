package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun PlugInScreenComposable(
    viewModel: SpeedTestViewModel,
    surface: Surface,
) {
    SurfaceScreen.renderScreen(viewModel, surface)
}
