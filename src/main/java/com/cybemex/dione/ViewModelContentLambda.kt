package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Captures the view model so the placeholder can be passed as a no-argument composable.
 */
class ViewModelContentLambda(
    val viewModel: SetupViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = VideoPlaceholderContent(viewModel)
}
