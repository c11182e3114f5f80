package com.cybemex.dione

import kotlin.jvm.functions.Function1
import navigation.FlagHolder

object PopUpToInclusive3 : Function1<FlagHolder, Unit> {
    override fun invoke(popUpTo: FlagHolder) {
        // Marks the popUpTo target itself for removal, not only entries above it.
        popUpTo.inclusive = true
    }
}
