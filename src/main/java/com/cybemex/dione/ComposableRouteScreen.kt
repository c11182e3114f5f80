/*
 * Navigation route content that ignores its animation scope and back stack entry and always shows
 * ContentScreen for the given SpeedTestViewModel on a light surface.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class ComposableRouteScreen(private val viewModel: SpeedTestViewModel) {
    @Composable
    operator fun invoke(aScope: AnimatedContentScope, bundle: androidx.navigation.NavBackStackEntry){
        ContentScreen(viewModel, Surface.Light)
    }
}
