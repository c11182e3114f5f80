package com.cybemex.dione

import androidx.navigation.PopUpToBuilder as FlagHolder

/**
 * An object with no state, so one instance can be reused for every popUpTo.
 */
internal object PopUpToInclusive2 : Function1<FlagHolder, Unit> {
    override fun invoke(`$this$popUpTo`: FlagHolder) {
        `$this$popUpTo`.inclusive = true
    }
}
