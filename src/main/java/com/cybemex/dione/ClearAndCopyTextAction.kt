/*
 * Click action that lowers a shared flag and then copies the current text.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/**
 * Clears [textState] and copies [copiedText] to the clipboard.
 */
internal class ClearAndCopyTextAction(
    private val clipboard: ClipboardManager,
    private val textState: MutableState<Boolean>,
    private val copiedText: State<String>,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the copy, so it is already false even if the copy throws.
        textState.value = false
        // The text is read when invoked, not when the action is built.
        clipboard.setText(AnnotatedString(copiedText.value))
    }
}
