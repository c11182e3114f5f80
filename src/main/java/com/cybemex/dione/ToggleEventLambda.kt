/*
 * Click handler whose target depends on the expanded flag fixed at construction: true navigates to
 * setupSession and false to gatewayLights.
 */
package com.cybemex.dione

class ToggleEventLambda(
    private val viewModel: SpeedTestViewModel,
    private val expanded: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (expanded) {
            viewModel.navigate(NavRoutes.setupSession, AntennaDataAction)
        } else {
            viewModel.navigate(NavRoutes.gatewayLights, AntennaDataAction)
        }
    }
}
