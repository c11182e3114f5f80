/*
 * Shows the "Setup overview" screen on a light surface, passing the back-stack entry's videoId
 * argument, which is null when missing.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

internal class SetupOverviewScreen(private val video: SpeedTestViewModel) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val surface = Surface.Light
        ShowScreen(video, surface, "Setup overview", it.arguments?.getString("videoId"))
    }
}
