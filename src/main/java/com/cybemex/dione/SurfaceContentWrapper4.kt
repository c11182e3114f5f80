/*
 * Wraps the notification screen for the speed test view model in a composable lambda with the
 * given surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

private fun surfaceContentWrapper4(
    content: SpeedTestViewModel,
    surface: Surface
): @Composable () -> Unit = {
    NotificationScreen.showScreen(
        viewModel = content,
        surface = surface
    )
}
