/*
 * Click action that sends the view model to the gateway move route when usePrimaryTarget is true,
 * and otherwise to the compass entry route.
 */
package com.cybemex.dione

class ConditionalNavigateLambda(
    private val navigator: SpeedTestViewModel,
    private val usePrimaryTarget: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (usePrimaryTarget) {
            navigator.navigate(NavRoutes.telviLiaMoveGateway, NoOpScopeLambda)
        } else {
            navigator.navigate(CompassRoutes.compassEntryRoute, NoOpScopeLambda)
        }
    }
}
