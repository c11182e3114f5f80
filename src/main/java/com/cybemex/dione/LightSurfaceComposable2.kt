/*
 * Destination content that ignores its scope, entry and flags, and runs
 * SurfaceScreen4.showSurfaceScreen with the held BleViewModel on a light surface in the given
 * composer.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2

class LightSurfaceComposable2(private val uiState: BleViewModel) :
    Function4<androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, n_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry,
        composer: n_2,
        changed: Int
    ) { composer.runComposable { SurfaceScreen4.showSurfaceScreen(uiState, Surface.Light) } }
}
