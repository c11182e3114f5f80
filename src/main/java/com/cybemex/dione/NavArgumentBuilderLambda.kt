package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder

object NavArgumentBuilderLambda : Function1<NavArgumentBuilder, Unit> {
    /**
     * A shared stateless singleton; every call runs a() on the given builder.
     */
    override fun invoke(builder: NavArgumentBuilder) { builder.a() }
}
