/*
 * No-argument callback that navigates the speed-test view model to the welcome video route,
 * passing AntennaDataAction.
 */
package com.cybemex.dione

class ViewModelEventLambda(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.welcomeVideo, AntennaDataAction)
    }
}
