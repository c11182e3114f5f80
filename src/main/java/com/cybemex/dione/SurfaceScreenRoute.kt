/*
 * Serves as a navigation destination's body that draws ConnectionScreen for the stored
 * SpeedTestViewModel on the light surface. The animation scope and back-stack entry passed in are
 * unused.
 */
package com.cybemex.dione

import com.cybemex.dione.ConnectionScreen
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as ContentState

internal class SurfaceScreenRoute(private val screen: SpeedTestViewModel) {
    @Composable
    fun Content(
        `$this$composable`: AnimatedContentScope,
        it: ContentState
    ) {
        ConnectionScreen(screen, Surface.Light, currentComposer, 0)
    }

}
