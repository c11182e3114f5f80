/*
 * Shared composable for the dropdown's selected value, run inside animated content so each new
 * selection string is redrawn through this same lambda.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object ComposableSingletonsVDSDropdownSelectKt {
  /**
   * maxLines = 1 keeps a long selection on one line in the body-large regular style instead of
   * wrapping.
   */
  val lambda1: @Composable AnimatedContentScope.(String) -> Unit =
    { selectedItemAnim: String ->
      Text(
        text = selectedItemAnim,
        maxLines = 1,
        style = VDSTheme.typography.bodyLargeRegular
      )
    }
}
