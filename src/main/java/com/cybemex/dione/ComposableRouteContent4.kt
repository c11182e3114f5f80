/*
 * Adapts a destination lambda to the four-argument function form. The animation scope, back stack
 * entry and changed flags are all unused.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

/** NavHost composable destination content showing the system lights screen. */
internal class ComposableRouteContent4(private val host: SetupViewModel) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, composer: Composer, changed: Int) {
        // Every call renders the same screen for the held view model, with the surface fixed to
        // Light.
        composer.runComposable { SystemLightsScreen(host, Surface.Light) }
    }
}
