/*
 * Renders a navigation destination's location screen on a dark surface with the antenna view model
 * captured at construction.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

public class DarkSurfaceComposable public constructor(
  private val `$destination`: AntennaViewModel,
) {
  @Composable
  public operator fun r_2.invoke(entry: q_2) {
    // The back-stack entry goes unused here.
    LocationScreen.requestLocationPermissions(0, currentComposer, `$destination`, Surface.Dark)
  }
}
