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
        // Names differ from the popup's: uiState goes to messageProvider, onClick to onDismiss,
        // onRetry to tapAction, onDismiss to settingsAction.
        PermissionScreen.showPopup(
            messageProvider = uiState,
            modifier = modifier,
            onDismiss = onClick,
            tapAction = onRetry,
            settingsAction = onDismiss,
            context = context
        )
    }
}
