/*
 * Forwards any navigation command to the view model, always paired with AntennaDataAction.
 */
package com.cybemex.dione

class NavigateToDestinationLambda2(
    private val navigator: SpeedTestViewModel,
) : Function1<NavigationCommand, Unit> {
    override fun invoke(p1: NavigationCommand) {
        navigator.navigate(p1, AntennaDataAction)
    }
}
