/*
 * Shows surface content for a navigation entry on a light surface with the captured speed test
 * model.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

public class LightSurfaceComposable public constructor(
  private val `$model`: SpeedTestViewModel,
) {
  @Composable
  public operator fun r_2.invoke(entry: q_2) {
    // The route is read from each entry and may be null.
    SurfaceContent(`$model`, Surface.Light, entry.destination.route)
  }
}
