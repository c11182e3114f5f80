package com.cybemex.dione

/** Continue on the blinking white light screen: back to the gateway lights to check them again. */
class ContinueClickAction(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.gatewayLights, AntennaDataAction)
    }
}
