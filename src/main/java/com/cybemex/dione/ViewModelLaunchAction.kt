/*
 * When invoked, navigates the view model to the item's destination with AntennaDataAction.
 */
package com.cybemex.dione

class ViewModelLaunchAction(private val viewModel: SpeedTestViewModel, private val state: GatewayLightItem) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(state.destination, AntennaDataAction)
    }
}
