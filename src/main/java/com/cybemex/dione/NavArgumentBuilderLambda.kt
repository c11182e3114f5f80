package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder

object NavArgumentBuilderLambda : Function1<NavArgumentBuilder, Unit> {
    /**
     * A shared stateless singleton; every call makes the argument a string.
     */
    override fun invoke(builder: NavArgumentBuilder) { builder.type = androidx.navigation.NavType.StringType }
}
