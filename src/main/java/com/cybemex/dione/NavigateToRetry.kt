/*
 * Navigates the BLE view model to the gateway lights route with default options.
 */
package com.cybemex.dione

class NavigateToRetry(private val navigator: BleViewModel) : Function0<Unit> {
  override  fun invoke() {
    navigator.navigate(NavRoutes.gatewayLights, DefaultNavOptions)
  }
}
