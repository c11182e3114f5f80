package com.cybemex.dione

import androidx.navigation.PopUpToBuilder as FlagHolder

object PopUpToInclusive3 : Function1<FlagHolder, Unit> {
    override fun invoke(popUpTo: FlagHolder) {
        // Marks the popUpTo target itself for removal, not only entries above it.
        popUpTo.inclusive = true
    }
}
