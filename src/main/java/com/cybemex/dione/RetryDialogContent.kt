package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Retry screen dialog content.
 *
 * @param antennaDataListener AntennaViewModel for callback invocation.
 *
 * Layout: DualButtonContent configured for retry scenario.
 */
@Composable
fun RetryDialogContent(
    antennaDataListener: AntennaViewModel,
) {
    // Try again uses the negative slot and Continue the positive one. Both actions use the same
    // AntennaViewModel.
    DualButtonContent(
        negativeButtonText = "Try again",
        onNegativeButtonClick = ClearAntennaAction(antennaDataListener),
        positiveButtonText = "Continue",
        onPositiveButtonClick = ViewModelCallbackAction(antennaDataListener),
    )
}
