/*
 * Navigation destination that shows PairingScreen on a light surface for the given view model.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

internal class LightSurfaceScreen3(private val host: BleViewModel) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Neither the back stack entry nor its arguments are read, so this screen takes no route
        // parameters.
        PairingScreen(this@LightSurfaceScreen3.host, Surface.Light)
    }

}
