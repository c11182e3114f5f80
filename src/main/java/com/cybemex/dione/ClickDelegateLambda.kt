package com.cybemex.dione

// Passes the node indicator route to the callback
internal class ClickDelegateLambda(
    private val callback: (NavDestinationRoute) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(CompassRoutes.nodeIndicatorRoute)
    }
}
