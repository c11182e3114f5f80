package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Captures the video page arguments; invoke passes them unchanged to LoadingIndicator.buildRoute
 * and opens that route.
 */
class VideoActionLambda(
    private val viewModel: SetupViewModel,
    private val title: String,
    private val subtitle: String,
    private val params: HashMap<String, String>,
) {

    operator fun invoke() {
        viewModel.navigateToRoute(LoadingIndicator.buildRoute(title, subtitle, params))
    }
}
