package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder

/**
 * One shared instance makes each argument it is given a string.
 */
object NavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = androidx.navigation.NavType.StringType
    }
}
