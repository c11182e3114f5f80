package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry as q_2

class TranscriptScreenContent(
    private val viewModel: SpeedTestViewModel
) {
    @Composable
    operator fun invoke(state: q_2) {
        // Only state.destination.route from the state is passed on.
        showWelcome(viewModel, state.destination.route)
    }


}
