package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class ClearFocusAction2(
    @JvmField val focusManager: androidx.compose.ui.focus.FocusManager,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The argument is ignored; every call passes focusManager to clearFocus.
     */
    override fun invoke(p1: Any?): Any? {
        focusManager.clearFocus()
        return Unit
    }
}
