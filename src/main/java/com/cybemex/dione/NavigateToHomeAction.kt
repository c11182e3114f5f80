/*
 * Navigation options that pop the back stack up to the welcome route, with the pop configured by
 * PopUpToInclusive2.
 */
package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder as NavigationOptions

object NavigateToHomeAction : Function1<NavigationOptions, Unit> {
    override fun invoke(navigate: NavigationOptions) {
        navigate.popUpTo(NavRoutes.welcome.route, PopUpToInclusive2)
    }
}
