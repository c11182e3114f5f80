/*
 * Shared leading icons for the input field, each drawn from a drawable resource at 18 dp with no
 * content description.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import androidx.compose.ui.res.painterResource

object ComposableSingletonsVDSInputFieldKt {
  /**
   * Checkmark icon; the null description means accessibility services skip it.
   */
  val lambda1: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.checkmark_alt),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
      )
    }

  /**
   * Credit-card icon at the same 18 dp size as the checkmark, so both fit the same slot.
   */
  val lambda2: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.credit_card),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
      )
    }
}
