/*
 * Callback that navigates the view model to the connect devices route with AntennaDataAction.
 */
package com.cybemex.dione

class NavigateToConnectDevicesLambda(
    private val navigator: SpeedTestViewModel,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(NavRoutes.connectDevices, AntennaDataAction)
    }
}
