package com.cybemex.dione

import androidx.compose.runtime.currentComposer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

/**
 * Navigation destination content showing the wifi backup screen on a light surface.
 */
val LightSurfacePreview: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    showTelviLiaScreen(Surface.Light, currentComposer, 0)
}
