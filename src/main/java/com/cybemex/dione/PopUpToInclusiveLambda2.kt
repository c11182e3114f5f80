package com.cybemex.dione

import androidx.navigation.PopUpToBuilder as FlagHolder

object PopUpToInclusiveLambda2 : (FlagHolder) -> Unit {
    override fun invoke(builder: FlagHolder) {
        // Inclusive also pops the target destination itself off the back stack.
        builder.inclusive = true
    }
}
