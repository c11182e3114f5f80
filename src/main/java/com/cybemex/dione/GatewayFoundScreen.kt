/*
 * Composable gateway-found screen: a full-size title-image layout on the surface colour with fixed
 * title and subtitle text, the gateway image, and a Continue action bound to the BLE view model.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cybemex.dione.vds.utils.Surface

object GatewayFoundScreen {
    @Composable
    fun GatewayFoundContent(viewModel: BleViewModel, surface: Surface) {
        TitleImageContent(
            modifier = Modifier
                .fillMaxSize(fraction = 1f)
                .background(color = surface.getSurfaceColor(), shape = RectangleShape),
            surface = surface,
            title = "Gateway found.",
            subtitle = "Select Continue to start pairing.",
            image = { BleGatewayFoundContent() },
            // The Continue button sits at the bottom centre, as on the paired screen.
            actions = {
                androidx.compose.foundation.layout.Column(Modifier.align(androidx.compose.ui.Alignment.BottomCenter)) {
                    // ContinueButtonContent returns a ColumnScope function, called here with this
                    // Column's scope so the button is laid out inside it.
                    ContinueButtonContent(actions = viewModel)(this)
                }
            }
        )
    }
}
