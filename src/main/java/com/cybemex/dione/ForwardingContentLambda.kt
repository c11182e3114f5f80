package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class ForwardingContentLambda public constructor(
  private val `$size`: Float,
  private val `$modifier`: Modifier,
  private val `$color`: Long,
  private val `$enabled`: Boolean,
  private val `$onClick`: (Int) -> Unit,
) {
  @Composable
  public operator fun invoke() {
    // Passes the captured values to StarRating in their declared order; the raw Long holds the
    // color's packed value.
    StarRating(`$size`, `$modifier`, androidx.compose.ui.graphics.Color(`$color`.toULong()), `$enabled`, `$onClick`)
  }
}
