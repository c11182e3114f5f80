package com.cybemex.dione

/** Clipboard copy action that resets the copied flag and copies the current text. */
class ClipboardCopyAction(
    private val clipboard: androidx.compose.ui.platform.ClipboardManager,
    private val showCopiedState: androidx.compose.runtime.MutableState<Boolean>,
    private val textState: androidx.compose.runtime.State<String>
) : () -> Unit {
    override fun invoke() {
        showCopiedState.value = false
        clipboard.setText(androidx.compose.ui.text.AnnotatedString(textState.value))
    }
}
