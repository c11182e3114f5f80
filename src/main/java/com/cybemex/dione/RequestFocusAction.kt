/*
 * A keyboard action that moves focus to the next focusable element, for example from one text
 * field to the field after it.
 */
package com.cybemex.dione

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class RequestFocusAction(
    private val focusState: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        focusState.moveFocus(FocusDirection.Next)
    }
}
