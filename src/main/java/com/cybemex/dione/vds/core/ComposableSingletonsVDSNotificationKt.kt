/*
 * Shared close icon for notifications, from the same close drawable the modal uses but drawn
 * larger.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import androidx.compose.ui.res.painterResource

object ComposableSingletonsVDSNotificationKt {
  /**
   * Drawn at 21 dp with a "close notification" description, so accessibility services announce it.
   */
  val lambda1: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.close_updated),
        contentDescription = "close notification",
        modifier = Modifier.size(21.dp)
      )
    }
}
