/*
 * Pop-up configuration that also removes the target destination from the back stack.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive3 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
