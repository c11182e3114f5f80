/*
 * Adds one to the view model's poll attempts, then navigates to checkingWifiConnection with
 * DefaultNavBuilder.
 */
package com.cybemex.dione

class IncrementAndNavigate2(
    private val viewModel: SpeedTestViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.pollAttempts.intValue += 1
        viewModel.navigate(NavRoutes.checkingWifiConnection, DefaultNavBuilder)
    }
}
