package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * The top bar of a full-screen waiting page: its title and what its close button does. Callers
 * name the two values in their own words (title or description; onConfirm, cancelCallback or
 * dismissAction), so each name is a parameter and the first one given is used.
 */
class ModalConfig(
    title: String? = null,
    description: String? = null,
    onConfirm: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null,
    dismissAction: (() -> Unit)? = null
) {
    val title: String = title ?: description ?: ""
    val onClose: () -> Unit = onConfirm ?: cancelCallback ?: dismissAction ?: {}

    /** Draws the bar: the title with the nav button that runs [onClose]. */
    @Composable
    fun Toolbar() {
        ScreenToolbar(onClose, title)
    }
}
