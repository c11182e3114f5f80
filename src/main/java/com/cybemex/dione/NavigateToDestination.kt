/*
 * Forwards each route to the speed test view model's navigate, always paired with
 * AntennaDataAction.
 */
package com.cybemex.dione

class NavigateToDestination(
    val viewModel: SpeedTestViewModel
) : Function1<NavDestinationRoute, Unit> {
    override fun invoke(destination: NavDestinationRoute) {
        viewModel.navigate(destination, AntennaDataAction)
    }
}
