/*
 * popUpTo options block that makes the pop also remove the target destination.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive2 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(`$this$popUpTo`: PopUpToBuilder) {
        `$this$popUpTo`.inclusive = true
    }
}
