/*
 * Click handler that sends the speed test view model to the run-again route.
 */
package com.cybemex.dione

class ViewModelEventLambda2(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.speedTestRunTestAgain, AntennaDataAction)
    }
}
