package com.cybemex.dione

/** Lambda that navigates to setup completed screen. */
class OnActionClick(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        // Goes to the setup-completed route and passes NavigateToHomeAction with it.
        viewModel.navigate(NavRoutes.setupCompleted, NavigateToHomeAction)
    }
}
