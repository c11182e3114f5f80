/*
 * Callback that sends the view model to the equipment-lights route with AntennaDataAction.
 */
package com.cybemex.dione

class ViewModelNavigationLambda(
    private val viewModel: SpeedTestViewModel
) : Function0<Unit> {
    
    override fun invoke() {
        viewModel.navigate(NavRoutes.equipmentLights, AntennaDataAction)
    }
}
