/*
 * Navigation exit transition that fades out over a zero-millisecond tween. The leaving screen
 * vanishes at once while still going through the animation API. The scope is ignored.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

public object FadeTransitionSpec2 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(tween(durationMillis = 0))
    }
}
