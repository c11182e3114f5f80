/*
 * Navigates the speed-test view model to the antenna-data route with AntennaDataAction.
 */
package com.cybemex.dione

class EventDispatchLambda(
    private val callback: SpeedTestViewModel
) {

    operator fun invoke() {
        callback.navigate(
            NavRoutes.ANTENNA_DATA,
            AntennaDataAction
        )
    }
}
