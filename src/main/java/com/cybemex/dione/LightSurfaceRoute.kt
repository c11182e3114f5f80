/*
 * Navigation content that draws VideoPlayerSection for the held SpeedTestViewModel on the Light
 * surface, passing the back-stack entry's destination route. The animation scope and incoming
 * changed value are unused; a fixed 56 is passed instead.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class LightSurfaceRoute(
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
        VideoPlayerSection(surfaceModel, Surface.Light, entry.destination.route, composer, 56)
    }
}
