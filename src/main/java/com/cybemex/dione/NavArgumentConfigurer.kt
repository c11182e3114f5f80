package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder as ArgumentBuilder

object NavArgumentConfigurer : Function1<ArgumentBuilder, Unit> {
    override fun invoke(navArgument: ArgumentBuilder) {
        // The argument is a string (a route segment).
        navArgument.type = androidx.navigation.NavType.StringType
    }
}
