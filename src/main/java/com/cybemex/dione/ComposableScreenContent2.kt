/*
 * Composable screen entry that shows the BLE PIN content for the held SetupViewModel on a light
 * surface.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class ComposableScreenContent2(private val viewModel: SetupViewModel) {
    @Composable
    operator fun invoke(scope: r_2, entry: NavBackStackEntry) {
        BlePinContent.PinContent(
            viewModel = viewModel,
            surface = Surface.Light
        )
    }
}
