/*
 * Navigation content that shows the video transcript on a light surface for a SpeedTestViewModel,
 * keyed by the destination's route.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class SecondaryScreenComposable(
  private val navigator: SpeedTestViewModel,
) {

  @Composable
  operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
    // route is nullable for destinations without one and is passed on unchanged.
    val reference = backStackEntry.destination.route
    showVideoTranscript(navigator, Surface.Light, reference, currentComposer, 0)
  }
}
