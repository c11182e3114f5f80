/*
 * Click handler that asks the view model to navigate to compassEntryRoute, passing
 * AntennaDataAction.
 */
package com.cybemex.dione

class ActionOnClick(private val viewModel: SpeedTestViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(
            CompassRoutes.compassEntryRoute,
            AntennaDataAction
        )
    }
}
