/*
 * Fills an animated-visibility slot with the shared error screen, wiring its back and refresh
 * buttons to actions built on one speed-test view model.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.core.VDSErrorScreen

class ErrorVisibilityLambda(private val navigator: SpeedTestViewModel) {

  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope
  ) {
        VDSErrorScreen(
            back = DismissAction(navigator),
            refresh = SetStateAndLaunchAction(navigator)
        )

  }
}
