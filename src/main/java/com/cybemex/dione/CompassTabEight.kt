/*
 * Shows the compass setup screen and passes the antenna view model through unchanged.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

@Composable
fun CompassTabEight(
    viewModel: AntennaViewModel,
) {
    CompassSetupScreen(
        viewModel
    )
}
