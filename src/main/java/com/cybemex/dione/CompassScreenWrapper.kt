/*
 * Returns a composable lambda that renders ScreenContent for the given view model.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

fun CompassScreenWrapper(
    viewModel: CompassFlowViewModel
): @Composable () -> Unit = {
    ScreenContent(viewModel)
}
