/*
 * Route content for a navigation destination. It takes the AnimatedContentScope and back-stack
 * entry the destination supplies and renders ScreenContent4.SurfaceContent for the view model on
 * the Light surface.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

class LightRoute(
    private val viewModel: SpeedTestViewModel
) {
    @Composable
    operator fun invoke(
        scope: r_2, state: q_2
    ) {
        ScreenContent4.SurfaceContent(viewModel, surface = Surface.Light)
    }
}
