package com.cybemex.dione

/** Clipboard copy action that resets the copied flag and copies the current text. */
class ClipboardCopyAction(
    private val clipboard: androidx.compose.ui.platform.p1_2,
    private val showCopiedState: k1.i1_2<Boolean>,
    private val textState: k1.i3_2<String>
) : () -> Unit {
    override fun invoke() {
        val screenFlag = wifiShareScreenFlag
        showCopiedState.value = false
        (clipboard as androidx.compose.ui.platform.l_2).a(
            androidx.compose.ui.text.f_2(textState.value, null, 6)
        )
    }
}
