/*
 * Shared selection indicator for tabs, shown and hidden through animated visibility.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme

object ComposableSingletonsVDSTabsKt {
  /**
   * A 5 dp tall box fills the full available width with the brand highlight color in a
   * square-cornered shape, so the bar matches the width of the tab that contains it.
   */
  val lambda1: @Composable AnimatedVisibilityScope.() -> Unit =
    {
      Box(
        modifier =
          Modifier.height(5.dp).fillMaxWidth(1f)
            .background(
              color = VDSTheme.colors.elements.brandHighlight,
              shape = RectangleShape,
            )
      )
    }
}
