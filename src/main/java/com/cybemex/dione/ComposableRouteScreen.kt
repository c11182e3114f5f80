package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class ComposableRouteScreen(private val viewModel: SpeedTestViewModel) {
    @Composable
    operator fun invoke(aScope: AnimatedContentScope, bundle: s6.q_2){
        BlinkingStatusScreen.showBlinkingStatus(viewModel, Surface.Light)
    }
}
