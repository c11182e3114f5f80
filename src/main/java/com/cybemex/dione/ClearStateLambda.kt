package com.cybemex.dione

/**
 * Each call navigates to the setupCompleted route through handleNavigation, passing
 * NavigateLambda3.
 */
internal class ClearStateLambda(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
       viewModel.handleNavigation(NavRoutes.setupCompleted, NavigateLambda3)
    }
}
