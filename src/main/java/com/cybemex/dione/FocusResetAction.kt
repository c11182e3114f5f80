/*
 * Copies each source string state into its target, then clears focus.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class FocusResetAction(
    val focusManager: androidx.compose.ui.focus.FocusManager,
    val firstSource: State<String>,
    val firstTarget: MutableState<String>,
    val secondSource: State<String>,
    val secondTarget: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        firstTarget.value = firstSource.value
        secondTarget.value = secondSource.value
        // Focus is cleared only after both copies, so the targets already hold the source values.
        focusManager.clearFocus()
    }
}
