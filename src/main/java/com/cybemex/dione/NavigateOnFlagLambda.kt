/*
 * For a new user this navigates to the plug-in gateway route, otherwise to compass entry, with
 * empty options both times.
 */
package com.cybemex.dione

class NavigateOnFlagLambda(
    private val viewModel: SpeedTestViewModel,
    private val isUserNew: Boolean
) : Function0<Unit> {
    override fun invoke() {
        if (isUserNew)viewModel.navigate(NavRoutes.plugInGateway) {  } else viewModel.navigate(NavRoutes.compassEntry) {  }
    }
}
