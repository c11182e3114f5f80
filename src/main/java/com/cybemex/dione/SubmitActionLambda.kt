/*
 * When invoked, navigates the BLE view model to the gateway lights route, passing NoOpScopeLambda.
 */
package com.cybemex.dione

class SubmitActionLambda(
    private val viewModel: BleViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.navigate(
            NavRoutes.gatewayLights,
            NoOpScopeLambda
        )
    }
}
