/*
 * popUpTo builder block that makes the pop also remove the target destination.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda2 : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
