package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

internal class ComposableScreenContent(private val uiState: SpeedTestViewModel) {

    @Composable
    operator fun AnimatedContentScope.invoke(screen: q_2) {
        // The tooltip always uses the light surface; the screen entry supplies only its destination
        // value.
        ToolTipScreen.ShowToolTip(uiState, Surface.Light, screen.destination.route)
    }
}
