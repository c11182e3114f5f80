package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class ForwardingContentLambda public constructor(
  private val `$size`: Float,
  private val `$modifier`: Modifier,
  private val `$color`: Long,
  private val `$enabled`: Boolean,
  private val `$onClick`: (Boolean) -> Unit,
) {
  @Composable
  public operator fun invoke() {
    // Passes the captured values to StarRating in their declared order, with the color as a raw
    // Long.
    StarRating(`$size`, `$modifier`, `$color`, `$enabled`, `$onClick`)
  }
}
