package androidx.compose.ui.focus

/** Clears the focus held under a focus manager. */
object i_2 {
    @JvmStatic
    fun a(focusManager: FocusManager) = focusManager.clearFocus()
}
