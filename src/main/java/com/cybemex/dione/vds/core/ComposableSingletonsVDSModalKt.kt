/*
 * Shared close icon for the modal, drawn at 18 dp from the close drawable.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import androidx.compose.ui.res.painterResource

object ComposableSingletonsVDSModalKt {
  /**
   * The null description leaves labelling the close action to whatever control wraps this icon.
   */
  val lambda1: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.close_updated),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
      )
    }
}
