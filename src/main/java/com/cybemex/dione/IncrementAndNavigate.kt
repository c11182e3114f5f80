/*
 * Action that counts one more poll attempt on the view model, then navigates to the gateway lights
 * route.
 */
package com.cybemex.dione


class IncrementAndNavigate(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            pollAttempts.intValue += 1
            pollAttempts.intValue
            navigate(NavRoutes.gatewayLights, NoOpScopeLambda)
        }
    }
}
