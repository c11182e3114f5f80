package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

@Composable
internal fun SystemLightsScreen(viewModel: SetupViewModel, surface: Surface) {
    val modifier = Modifier.fillMaxSize(1f)

    // Fills the screen; each slot builds a fresh renderer from surface and viewModel every time it
    // is invoked.
    VDSSurface(
        components = com.cybemex.dione.ComposeLambdas.lambdaOne,
        modifier = modifier,
        onSurfaceAppearance = { InitContinuation(surface)() },
        onSurfaceForeground = {
            NotificationRepository(
                surface,
                viewModel
            )()
        }
    )
}
