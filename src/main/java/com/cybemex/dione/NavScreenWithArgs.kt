/*
 * Content for a navigation destination backed by SpeedTestViewModel. Inside LoweredContent it
 * checks its arguments through ComposableArgsChecker, then shows MediaScreen on the Light surface
 * with the destination's route.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda

class NavScreenWithArgs(val viewModel: SpeedTestViewModel) : Lambda<Unit>(4),
    Function4<r_2?, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Number, Unit> {
    override fun invoke(p0: r_2?, p1: androidx.navigation.NavBackStackEntry, p2: androidx.compose.runtime.Composer, p3: Number) {
        LoweredContent.invoke(p2) {
            // The check sits inside the LoweredContent block, so it runs only when LoweredContent
            // invokes that block, and before the route is read.
            ComposableArgsChecker.validateComposableArgs(p3, p0, "\$this\$composable", p1, "it")
            // The value read from p1.destination.route is handed to MediaScreen unchanged. The surface stays Light.
            val backStackEntryValue = p1.destination.route

            MediaScreens.MediaScreen(
                viewModel,
                Surface.Light,
                backStackEntryValue
            )
        }
    }
}
