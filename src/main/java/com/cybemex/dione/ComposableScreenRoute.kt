/*
 * Serves as a navigation destination's body: Content ignores the animation scope and back-stack
 * entry it is given and renders ScreenContent for the stored AntennaViewModel.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry as ContentState

internal class ComposableScreenRoute(private val screen: AntennaViewModel) {
    @Composable
    fun Content(
        `$this$composable`: AnimatedContentScope,
        it: ContentState
    ) {
        ScreenContent(screen)
    }

}
