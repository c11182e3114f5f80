/*
 * Builds the destination content for a navigation graph entry, rendering the screen content for
 * the given state with overscroll effects switched off.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry

/**
 * The back stack entry is ignored, and providing null for LocalOverscrollConfiguration needs the
 * experimental foundation opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
fun navGraphComposable(state: NavGraphState): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    CompositionLocalProvider(LocalOverscrollConfiguration provides null, content = navGraphScreenContent(state))
}
