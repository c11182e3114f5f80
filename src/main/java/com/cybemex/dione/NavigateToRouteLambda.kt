package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

// Navigation options that pop the back stack up to the welcome route
object NavigateToRouteLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(scope: NavOptionsBuilder) {
        // Pops back stack entries above WELCOME_ROUTE; PopUpToInclusive6.instance configures how
        // that pop is done.
        scope.popUpTo(WELCOME_ROUTE, PopUpToInclusive6.instance)
    }
}
