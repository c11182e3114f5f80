/*
 * Shows the scanned BLE address from the view model as a surface title, with an empty subtitle and
 * a shared singleton supplying the buttons.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.cybemex.dione.vds.utils.Surface

object BlePinContent {
    /**
     * Generates a composable content based on the provided ViewModel data.
     */
    @Composable
    fun PinContent(viewModel: BleViewModel, surface: Surface) {
        // collectAsState recomposes this screen each time addressFlow emits a new address.
        val address =  viewModel.addressFlow.collectAsState().value

        SurfaceTitleLayout.showSurfaceWithTitle(
            surface = surface,
            title = "Scanned BLE PIN: $address",
            subtitle = "",
            buttons = ComposeSingletonProvider.singleton as @Composable () -> Unit
        )
    }

}
