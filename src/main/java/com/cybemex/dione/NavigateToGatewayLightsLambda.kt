/*
 * Callback that navigates the setup view model to the gateway lights route, passing
 * AntennaDataAction.
 */
package com.cybemex.dione

class NavigateToGatewayLightsLambda(
    private val viewModel: SetupViewModel,
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.navigate(
            NavRoutes.gatewayLights, AntennaDataAction
        )
    }
}
