package com.cybemex.dione

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

// Lambda: surfaceContent
private fun surfaceContentRenderer(
    content: AntennaViewModel,
    surface: Surface
): @Composable () -> Unit = {
    LocationScreen.requestLocationPermissions(
        viewModel = content,
        surface = surface,
        composer = currentComposer,
        changed = 0
    )
}
