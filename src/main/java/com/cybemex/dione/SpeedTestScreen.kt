/*
 * Composable speed-test screen: it ties a lifecycle effect to the view model, provides the view
 * host, then shows a full-size remote-image surface with fixed title and description text and a
 * modal whose dismissal pops back through the view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

object SpeedTestScreen {
    @Composable
    fun SpeedTestContent(viewModel: SpeedTestViewModel, surface: Surface) {
        val owner = LocalLifecycleOwner.current
        // Keyed on the owner, so a new lifecycle owner disposes the old effect and starts
        // ViewModelLifecycleEffect again.
        DisposableEffect(owner, ViewModelLifecycleEffect(owner, viewModel))
        ProvideViewHost.ProvideViewHost(currentComposer, 0)
        RemoteImageSurface(
            modifier = Modifier
                .fillMaxSize(fraction = 1f)
                .background(color = surface.getSurfaceColor(), shape = RectangleShape),
            surface = surface,
            title = "Testing your internet speed.",
            description = "Please wait. This can take a minute.",
            imageLoadKey = { SpeedTestImageContent()() },
            modalConfig = ModalConfig(
                description = "Testing",
                dismissAction = PopBackAction(viewModel)::invoke
            )
        )
    }
}
