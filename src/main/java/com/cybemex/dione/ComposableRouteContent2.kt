package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

class ComposableRouteContent2(
    private val screen: SpeedTestViewModel
) {
    /**
     * The route state does not change the surface, which is always Light. Only the destination route of state is read.
     */
    @Composable
    fun AnimatedContentScope.invoke(state: q_2) {
        renderVideoScreen(screen, Surface.Light, state.destination.route, androidx.compose.runtime.currentComposer, 0)
    }
}
