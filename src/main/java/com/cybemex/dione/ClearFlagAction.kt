/*
 * Configures a navigation popUpTo call so the target destination itself stays on the back stack.
 */
package com.cybemex.dione

import kotlin.jvm.functions.Function1
import androidx.navigation.PopUpToBuilder as e1_2

object ClearFlagAction : Function1<e1_2, Unit> {
    override fun invoke(f: e1_2) {
        f.inclusive = false
    }
}
