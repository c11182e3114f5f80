/*
 * Composable paired screen built like the gateway-found screen, with the same full-size
 * surface-coloured title-image layout and fixed title and subtitle. Its image and Continue action
 * come from shared values in KeyRegistryO, cast to the composable function types that the image
 * and actions slots take.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cybemex.dione.vds.utils.Surface

object GatewayPairedScreen {
    @Composable
    fun GatewayPairedContent(viewModel: BleViewModel, surface: Surface) {
        TitleImageContent(
            modifier = Modifier
                .fillMaxSize(fraction = 1f)
                .background(color = surface.getSurfaceColor(), shape = RectangleShape),
            surface = surface,
            title = "You’re now paired with the Gateway.",
            subtitle = "Continue to the next step.",
            image = KeyRegistryO.pairingSuccessImage as @Composable () -> Unit,
            actions = KeyRegistryO.titleImageContinueButton as @Composable BoxScope.() -> Unit
        )
    }
}
