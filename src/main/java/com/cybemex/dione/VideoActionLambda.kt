package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Captures the loading screen arguments; invoke passes them unchanged to LoadingIndicator.
 */
class VideoActionLambda(
    private val viewModel: SetupViewModel,
    private val title: String,
    private val subtitle: String,
    private val params: HashMap<String, String>,
) {

    @Composable
    fun invoke() {
        LoadingIndicator(viewModel, title, subtitle, params)
    }
}
