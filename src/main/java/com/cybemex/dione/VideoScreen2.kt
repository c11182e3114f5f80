/*
 * Navigation destination that shows SystemLightsContent for the view model given at construction,
 * always on a light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

internal class VideoScreen2(private val video: SpeedTestViewModel) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, it: NavBackStackEntry) {
        val viewModel = video
        SystemLightsScreen.SystemLightsContent(viewModel, Surface.Light)
    }
}
