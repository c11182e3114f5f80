/*
 * Restores two fields from their source states, text first and then label, and afterwards clears
 * focus from whatever element holds it. Each target is overwritten even when it already matches
 * its source.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

class ResetFieldsAction(
    private val focusManager: FocusManager,
    private val textSource: State<String>,
    private val textTarget: MutableState<String>,
    private val labelSource: State<String>,
    private val labelTarget: MutableState<String>
) {
    operator fun invoke() {
        textTarget.value = textSource.value
        labelTarget.value = labelSource.value
        focusManager.clearFocus()
    }
}
