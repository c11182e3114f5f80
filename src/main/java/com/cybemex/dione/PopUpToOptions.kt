/*
 * A popUpTo options block that sets inclusive to false, so the popUpTo target stays on the back
 * stack.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder as e1_2

object PopUpToOptions : (e1_2) -> Unit {
    override fun invoke(builder: e1_2) {
        builder.inclusive = false
    }
}
