/*
 * Builds navigation-destination content that, for each back-stack entry, calls renderVideoScreen
 * with the speed-test view model, Surface.Light, the entry's route and the current composer.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

fun ComposableRouteContent3(
    content: SpeedTestViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    renderVideoScreen(content, Surface.Light, entry.destination.route, androidx.compose.runtime.currentComposer, 0)
}
