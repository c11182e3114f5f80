/*
 * Click handler that uses two flags to pick one of three destinations, then has the
 * SpeedTestViewModel navigate there with empty navigation options.
 */
package com.cybemex.dione

class ButtonClickAction(
        private val isPrimary: Boolean,
        private val speedTestViewModel: SpeedTestViewModel,
        private val isSecondary: Boolean
) : () -> Unit {
        override fun invoke() {
                // isPrimary wins when both flags are true; with both false, the gateway lights
                // route is used.
                if (isPrimary) {
                        speedTestViewModel.navigate(BleScreenStates.blePoweringOnState) {}
                } else if (isSecondary) {
                        speedTestViewModel.navigate(
                                NavRoutes.setupSession
                        ) {}
                } else {
                        speedTestViewModel.navigate(
                                NavRoutes.gatewayLights
                        ) {}
                }
        }
}
