/*
 * Builds navigation-destination content that renders AssetScreen.AssetContent with the setup view
 * model, Surface.Light and the entry's route.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

fun NavComposableRoute(
    navState: SetupViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    AssetScreen.AssetContent(navState, Surface.Light, entry.destination.route)
}
