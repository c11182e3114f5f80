package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder

// Navigation options that pop the back stack up to the welcome route
object NavigateToRouteLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(scope: NavOptionsBuilder) {
        // Pops back stack entries above the welcome route; PopUpToInclusive6 configures how
        // that pop is done.
        scope.popUpTo(NavRoutes.welcome.route, PopUpToInclusive6)
    }
}
