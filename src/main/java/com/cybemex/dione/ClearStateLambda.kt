package com.cybemex.dione

/**
 * Each call navigates to the setupCompleted route, passing NavigateLambda3.
 */
internal class ClearStateLambda(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
       viewModel.navigate(NavRoutes.setupCompleted, NavigateLambda3)
    }
}
