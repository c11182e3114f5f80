package com.cybemex.dione

import kotlin.jvm.functions.Function1
import navigation.ArgumentBuilder

object NavArgumentConfigurer : Function1<ArgumentBuilder, Unit> {
    override fun invoke(navArgument: ArgumentBuilder) {
        // All argument setup is left to the builder's configure step.
        navArgument.configure()
    }
}
