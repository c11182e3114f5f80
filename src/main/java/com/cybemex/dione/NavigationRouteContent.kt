/*
 * Navigation destination content that provides null for LocalOverscrollConfiguration and passes
 * it, together with LightSurfaceContent built from the view model, to o0_2.a.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jq.o0_2

class NavigationRouteContent(private val actions: SpeedTestViewModel)
{
    /**
     * OptIn is required because LocalOverscrollConfiguration is experimental foundation API; scope
     * and state are unused.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable operator fun invoke(scope: r_2, state: NavBackStackEntry) = o0_2.a(LocalOverscrollConfiguration provides null, LightSurfaceContent(actions))
}
