package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders [PermissionScreen.showPopup] with the given state, callbacks, modifier and context.
 */
internal class SystemLightsUiWrapper(
    private val uiState: MessageProvider,
    private val onClick: () -> Unit,
    private val onRetry: ContinueTapAction,
    private val onDismiss: OpenSettingsAction,
    private val modifier: Modifier,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Names differ from the popup's: onClick goes to button, onRetry to plugin, onDismiss to
        // onCancel.
        PermissionScreen.showPopup(
            uiState = uiState,
            modifier = modifier,
            button = onClick,
            plugin = onRetry,
            onCancel = onDismiss,
            context = context
        )
    }
}
