/*
 * Callback that makes the setup view model navigate to the gatewayLights route with
 * AntennaDataAction.
 */
package com.cybemex.dione

class ResetDeviceAction(
    private val viewModel: SetupViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.gatewayLights, AntennaDataAction)
    }
}
