/*
 * Composable pairing screen: after ProvideViewHost, it draws RemoteImageSurface with the
 * connecting-equipment image and a "Pairing" modal, whose cancel callback wraps the view model in
 * ViewModelCallbackLambda.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Shows a loading view while pairing with the gateway.
 */
@Composable
fun PairingScreen(
    viewModel: BleViewModel,
    surface: Surface
) {
    ProvideViewHost.ProvideViewHost(currentComposer, 0)
    // fillMaxSize comes before background, so the surface colour is painted over the whole screen
    // area with square corners.
    RemoteImageSurface(
        title =  "Pairing with the Gateway.",
        description =  "Please wait. This can take a minute.",
        surface = surface,
        imageLoadKey =  KeyRegistryU.connectingEquipmentImage as @Composable () -> Unit,
        modalConfig =  ModalConfig(
            title = "Pairing"
        , cancelCallback = ViewModelCallbackLambda(viewModel)
        ),
        modifier = Modifier.fillMaxSize(1f)
            .background(surface.surfaceColor, RectangleShape)
    )
}
