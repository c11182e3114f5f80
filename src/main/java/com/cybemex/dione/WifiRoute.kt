/*
 * Route content that renders AntennaScreen on the Dark surface with the stored
 * CompassFlowViewModel. It accepts the animation scope and back-stack entry the route supplies.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

class WifiRoute(private val onNavigate: CompassFlowViewModel) {
    @Composable
    operator fun invoke(scope: r_2, state: q_2) {
        AntennaScreen(viewModel = onNavigate, surface = Surface.Dark)
    }
}
