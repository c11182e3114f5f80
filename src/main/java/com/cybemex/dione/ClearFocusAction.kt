/*
 * Keyboard action callback that clears focus, ignoring the action scope it receives.
 */
package com.cybemex.dione

import androidx.compose.foundation.text.KeyboardActionScope as x0_2

class ClearFocusAction(private val focusManager: androidx.compose.ui.focus.FocusManager)
{
    operator fun invoke(state: x0_2) = focusManager.clearFocus()
}
