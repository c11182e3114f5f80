/*
 * Module-internal pass-through that hands every argument to ReviewForm in the same order. The body
 * text and enabled flag belong to the caller, and edits come back through onBodyChange.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
internal fun PanelComposable(
    modifier: androidx.compose.ui.Modifier,
    surface: Surface,
    spacing: Float,
    body: String,
    enabled: Boolean,
    onBodyChange: (String) -> Unit,
    onFocusReset: (Int) -> Unit,
    onDismiss: SubmitFeedbackAction,
    onSubmit: RepositionInitAction
) {
    ReviewForm(modifier, surface, spacing, body, enabled, onBodyChange, onFocusReset, onDismiss, onSubmit)
}
