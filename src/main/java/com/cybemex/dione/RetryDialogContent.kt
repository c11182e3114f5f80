package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Retry screen dialog content.
 *
 * @param viewModel AntennaViewModel for callback invocation.
 *
 * Layout: SetupActionButtons configured for retry scenario.
 */
@Composable
fun RetryDialogContent(
    viewModel: AntennaViewModel,
) {
    // Try again uses the secondary (negative) slot and Continue the primary (positive) one. Both
    // actions use the same AntennaViewModel.
    SetupActionButtons(
        primaryLabel = "Continue",
        secondaryLabel = "Try again",
        onPrimary = ViewModelCallbackAction(viewModel),
        onSecondary = ClearAntennaAction(viewModel),
    )
}
