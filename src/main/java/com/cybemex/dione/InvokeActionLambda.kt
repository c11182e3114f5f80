/*
 * No-argument callback that navigates the view model to the gateway-lights route.
 */
package com.cybemex.dione

class InvokeActionLambda(
    val viewModel: SpeedTestViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(NavRoutes.gatewayLights, AntennaDataAction)
    }
}
