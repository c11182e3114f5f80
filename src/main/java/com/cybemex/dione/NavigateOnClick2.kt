/*
 * Click handler that tells the antenna view model to navigate to welcomeRoute, passing
 * AntennaDataAction.
 */
package com.cybemex.dione

class NavigateOnClick2(private val antennaViewModel: AntennaViewModel) :
    Function0<Unit> {
    override fun invoke() {
        antennaViewModel.navigate(
            CompassRoutes.welcomeRoute,
            AntennaDataAction
        )
    }
}
