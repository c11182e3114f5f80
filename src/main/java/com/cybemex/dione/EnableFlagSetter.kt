/*
 * Sets popUpTo to inclusive, so the navigation target itself is popped too.
 */
package com.cybemex.dione

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

object EnableFlagSetter : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
