/*
 * Holds the view model, so the navigation graph can call this object as a destination's content.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

/**
 * The pairing-successful destination: the gateway-paired screen on the light surface.
 */
class ComposableScreenContent3(private val viewModel: BleViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The scope and the back stack entry go unused; only the captured view model and the Light
        // surface reach the screen.
        GatewayPairedScreen.GatewayPairedContent(viewModel, Surface.Light)
    }
}
