/*
 * Runs a captured composable as a lazy list item's content, ignoring the item scope.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

public class LazyItemLambda2 public constructor(
  private val `$content`: @Composable () -> Unit,
) {
  @Composable
  public operator fun LazyItemScope.invoke() {
    `$content`()
  }
}
