/*
 * Each call navigates the view model to NavRoutes.pluggedIn with AntennaDataAction.
 */
package com.cybemex.dione

class DispatchActionLambda(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(NavRoutes.pluggedIn, AntennaDataAction)
    }
}
