/*
 * PopUpTo configuration that makes the pop remove the target destination itself as well.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder

object PopUpToInclusive4 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }}
