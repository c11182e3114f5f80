package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * The action of the setup-without-compass screen: Continue goes on with the current flow.
 */
@Composable
fun ContinueSetupContent(
    viewModel: AntennaViewModel,
) {
    SetupActionButtons(
        primaryLabel = "Continue",
        secondaryLabel = null,
        onPrimary = ViewModelCallbackAction(viewModel),
        onSecondary = null,
    )
}
