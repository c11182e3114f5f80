/*
 * Route content that ignores its back stack entry and always shows PlugInScreen for the view model
 * on a light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class SurfaceContentScreen(private val viewModel: SpeedTestViewModel) {
    @Composable
    operator fun invoke(args: androidx.navigation.NavBackStackEntry){
        PlugInScreen(viewModel, Surface.Light)
    }
}
