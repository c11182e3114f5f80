/*
 * On a true result, passes NavRoutes.getStarted to the callback; false is ignored.
 */
package com.cybemex.dione

class BooleanResultHandler  (private val callback: (NavDestinationRoute) -> Unit):(Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        if(it)
            callback(NavRoutes.getStarted)
    }
}
