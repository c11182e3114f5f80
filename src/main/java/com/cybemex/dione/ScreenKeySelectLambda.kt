/*
 * Callback that navigates to any destination it receives, always using the default navigation
 * options.
 */
package com.cybemex.dione

/**
 * Navigates to the selected destination.
 */
class ScreenKeySelectLambda(
    val viewModel: SpeedTestViewModel
) : (NavDestination) -> Unit {
    override fun invoke(it: NavDestination) {
        viewModel.navigate(it, DefaultNavOption)
    }
}
