/*
 * Shared back-arrow icon for the top navigation base bar, drawn from the left-arrow drawable.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import androidx.compose.ui.res.painterResource

object ComposableSingletonsVDSTopNavBaseBarKt {
  /**
   * At 28 dp this icon is the largest of these shared icons, and its null description leaves it
   * unannounced.
   */
  val lambda1: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.left_arrow),
        contentDescription = null,
        modifier = Modifier.size(28.dp)
      )
    }
}
