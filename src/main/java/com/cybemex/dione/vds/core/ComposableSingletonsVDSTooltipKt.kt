/*
 * Shared info icon for the tooltip, drawn at 18 dp with a "tooltip info" accessibility
 * description.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.ui.res.painterResource

object ComposableSingletonsVDSTooltipKt {
  /**
   * The tint is set explicitly to the secondary-on-light element color instead of the Icon
   * default.
   */
  val lambda1: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.info),
        contentDescription = "tooltip info",
        modifier = Modifier.size(18.dp),
        tint = VDSTheme.colors.elements.secondaryOnLight,
      )
    }
}
