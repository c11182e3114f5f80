/*
 * Navigation destination that renders ShowScreen on a light surface with the text "Blinking red
 * light" and the route's videoId.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

internal class BlinkingLightContent(private val state: SpeedTestViewModel) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // videoId is null when the entry has no arguments or no such key.
        ShowScreen(this.state, Surface.Light, "Blinking red light", backStackEntry.arguments?.getString("videoId"))
    }
}
