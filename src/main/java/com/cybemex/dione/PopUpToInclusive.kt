/*
 * Configures a popUpTo so the target destination itself is also popped from the back stack.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.functions.Function1

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }

}
