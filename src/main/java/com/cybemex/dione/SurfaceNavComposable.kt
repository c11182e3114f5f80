/*
 * Navigation destination that calls renderScreen on a light surface with null as the third
 * argument, the current composer and a zero change mask.
 */
package com.cybemex.dione

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceNavComposable(private val state: SpeedTestViewModel) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        renderScreen(this.state, Surface.Light, null, currentComposer, 0)
    }
}
