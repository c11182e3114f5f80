package com.cybemex.dione

import androidx.compose.foundation.text.KeyboardActionScope as x0_2
import androidx.compose.ui.focus.FocusManager as i_2
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as o_2

class FocusRequestAction(
    val focusState: i_2
) :
    (x0_2) -> Unit {
    /**
     * Moves the focus to the next element; the scope is ignored.
     */
    override fun invoke(scope: x0_2) {
        (this.focusState as o_2).moveFocus(FocusDirection.Next)
    }
}
