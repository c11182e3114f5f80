/*
 * Navigation destination content that shows ViewModelHost.ViewModelScreen for the held
 * SpeedTestViewModel on the light surface.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class ComposableScreenWithState(
    private val viewState: SpeedTestViewModel
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The scope, back-stack entry and change flags go unused, and there is no skip check, so the
     * screen is composed on every call.
     */
    override fun invoke(scope: AnimatedContentScope, st: NavBackStackEntry, composer: Composer, changed: Int) {

        composer.runComposable { ViewModelHost.ViewModelScreen(viewState, Surface.Light) }
    }
}
