/*
 * Navigation destination that shows NotificationScreen for the speed-test view model on the light
 * surface and ignores the scope and back stack entry.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ScreenComposableContent(viewModel: SpeedTestViewModel, scope: r_2, it: androidx.navigation.NavBackStackEntry) {
    NotificationScreen.showScreen(viewModel, Surface.Light)
}
