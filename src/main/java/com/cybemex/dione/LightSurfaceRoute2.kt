package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class LightSurfaceRoute2(private val viewModel: SpeedTestViewModel) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        entry: NavBackStackEntry,
        p3: Composer?,
        p4: Int
    ) {
        LoweredContent.invoke(p3!!) {
            // The route comes from the back stack entry rather than a constant. Whatever destination
            // this is registered on, that route goes to SurfaceContent, always with the Light surface.
            SurfaceContent(viewModel, Surface.Light, entry.destination.route)
        }
    }

}
