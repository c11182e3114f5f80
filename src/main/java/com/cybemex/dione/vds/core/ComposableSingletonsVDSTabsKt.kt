package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme

object ComposableSingletonsVDSTabsKt {
  /**
   * The background comes after the modifiers given 5.dp and 1f, so the brand highlight paints only
   * the bounds they produce.
   */
  val lambda1: @Composable AnimatedVisibilityScope.() -> Unit =
    {
      Box(
        modifier =
          t1_2.d(t1_2.e(Modifier, 5.dp), 1f)
            .background(
              color = VDSTheme.colors.elements.brandHighlight,
              shape = RectangleShape,
            )
      )
    }
}
