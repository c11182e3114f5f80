/*
 * Destination content that ignores both of its arguments and shows the camera scan screen, driven
 * by the held view model.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

class AnimatedScreenContent(private val navHost: SetupViewModel) {
    @Composable
    operator fun invoke(it: AnimatedContentScope, navBackStackEntry: androidx.navigation.NavBackStackEntry) {
        CameraScanScreen(viewModel = navHost)
    }
}
