package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

// Lambda: nav composable content
internal fun navComposableContent2(
    content: SetupViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    // Just render the screen
    WifiShareScreen(
        viewModel = content,
        surface = Surface.Light
    )
}
