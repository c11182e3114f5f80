/*
 * Click action that adds one to the view model's poll attempt count, then navigates to the gateway
 * lights route.
 */
package com.cybemex.dione

class IncrementCounterAction(private val model: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        val attempt = model.pollAttempts.intValue + 1
        model.pollAttempts.intValue = attempt
        model.pollAttempts.intValue
        model.navigate(NavRoutes.gatewayLights, NoOpScopeLambda)
    }
}
