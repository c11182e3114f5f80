/*
 * Route content that shows the permission screen on a light surface. It passes the view model and
 * the current destination's route, which NavDestination allows to be null.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class ComposableRouteWithArgs(private val viewModel: BleViewModel) {
    @Composable
    operator fun invoke(aScope: AnimatedContentScope, stack: androidx.navigation.NavBackStackEntry){
        PermissionScreen.showPermissionScreen(viewModel, Surface.Light, stack.destination.route)
    }
}
