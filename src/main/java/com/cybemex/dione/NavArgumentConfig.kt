package com.cybemex.dione

import androidx.navigation.NavArgumentBuilder

/**
 * One shared instance applies a() to each builder it is given.
 */
object NavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.a()
    }
}
