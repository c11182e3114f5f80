/*
 * A no-argument callback that passes NavRoutes.moveGateway to the stored destination handler on
 * every call.
 */
package com.cybemex.dione

class ActionInvoker2(
    handler: DestinationHandler,
) : Function0<Unit> {
    @JvmField
    val onInvoke: (NavDestinationRoute) -> Unit = handler

    override fun invoke() {
        onInvoke(NavRoutes.moveGateway)
    }
}
