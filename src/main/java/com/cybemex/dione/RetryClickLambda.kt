package com.cybemex.dione

/**
 * Navigates to the support screen.
 */
class RetryClickLambda(
    val viewModel: SpeedTestViewModel
) : () -> Unit {
    /**
     * Always goes to the support screen with the default navigation options.
     */
    override fun invoke() {
        viewModel.navigate(NavRoutes.getSupport, DefaultNavOption)
    }
}
