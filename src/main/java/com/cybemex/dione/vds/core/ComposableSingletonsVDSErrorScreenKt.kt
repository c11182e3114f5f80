/*
 * Shared composable for the error screen's fixed connection-trouble message, for use inside a
 * column.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object ComposableSingletonsVDSErrorScreenKt {
  /**
   * Only the line height comes from the titleXXLargeBold style; font, size and weight stay at the
   * Text defaults.
   */
  val lambda1: @Composable d0_2.() -> Unit =
    {
      Text(
        text = "We're sorry. It looks like we are having trouble connecting.",
        lineHeight = VDSTheme.typography.titleXXLargeBold.lineHeight
      )
    }
}
