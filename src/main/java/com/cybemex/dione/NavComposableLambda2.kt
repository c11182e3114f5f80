/*
 * Navigation destination body that renders showAssetScreen on a light surface with the
 * BleViewModel held in navController.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class NavComposableLambda2(private val navController: BleViewModel) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, contentState: NavBackStackEntry) {
        // The screen id is the back stack entry's destination route, which is a nullable String,
        // so null can reach showAssetScreen.
        showAssetScreen(
            viewModel = navController,
            surface = Surface.Light,
            screenId = contentState.destination.route
        )
    }
}
