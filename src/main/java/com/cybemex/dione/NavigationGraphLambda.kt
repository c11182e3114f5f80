/*
 * Navigation options that pop the back stack up to the welcome route, with PopUpToInclusive3
 * passed as the pop setting.
 */
package com.cybemex.dione

object NavigationGraphLambda : Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(p1: androidx.navigation.NavOptionsBuilder) {
        p1.popUpTo(
            NavRoutes.welcome.route, PopUpToInclusive3
        )
    }
}
