/*
 * Navigation content that shows SurfaceScreen for the held SpeedTestViewModel on the Light
 * surface, run through LoweredContent with the given composer. Unlike LightSurfaceRoute it passes
 * no route, and the scope, entry and changed arguments go unused.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class LightSurfaceScreen(
    val surfaceModel: SpeedTestViewModel
) : Function4<
        androidx.compose.animation.AnimatedContentScope,
        androidx.navigation.NavBackStackEntry,
        Composer,
        Int,
        Unit
    > {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        LoweredContent.invoke(composer) {
            SurfaceScreen(surfaceModel, Surface.Light)
        }
    }
}
