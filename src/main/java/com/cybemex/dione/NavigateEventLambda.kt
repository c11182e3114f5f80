/*
 * Click handler that sends the speed test view model to the moveGateway route.
 */
package com.cybemex.dione

class NavigateEventLambda(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.moveGateway, AntennaDataAction)
    }
}
