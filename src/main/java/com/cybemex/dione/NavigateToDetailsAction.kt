/*
 * Navigation options block that pops the back stack up to the get-started route, with the pop
 * configured by PopUpToInclusiveLambda2.
 */
package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

internal object NavigateToDetailsAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(
            NavRoutes.getStarted.route,
            PopUpToInclusiveLambda2
        )
    }

}
