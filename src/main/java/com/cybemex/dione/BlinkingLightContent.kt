package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

internal class BlinkingLightContent(private val state: SpeedTestViewModel) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // videoId is null when the entry has no arguments or no "videoId" key; that null is passed
        // on.
        LifecycleViewModelScreen.ShowScreen(viewModel = this.state, arg = Surface.Light, title = "Blinking red light", videoId = backStackEntry.arguments?.getString("videoId"))
    }
}
