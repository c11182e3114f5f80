/*
 * Sends the speed-test view model to the equipment-lights route with default options.
 */
package com.cybemex.dione

class NavigateToHomeLambda(private val navigator: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoutes.equipmentLights, DefaultNavOption)
    }
}
