/*
 * popUpTo options block that also removes the target destination itself.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive6 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
