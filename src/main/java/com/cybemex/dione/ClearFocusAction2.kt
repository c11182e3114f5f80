package com.cybemex.dione

import androidx.compose.ui.focus.i_2
import kotlin.jvm.internal.Lambda

class ClearFocusAction2(
    @JvmField val focusManager: androidx.compose.ui.focus.FocusManager,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The argument is ignored; every call passes focusManager to i_2.a.
     */
    override fun invoke(p1: Any?): Any? {
        i_2.a(focusManager)
        return Unit
    }
}
