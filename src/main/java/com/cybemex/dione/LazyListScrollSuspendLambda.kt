/*
 * Calls the captured list state's suspending f from a coroutine scope, ignoring that scope.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope as k0_2

public class LazyListScrollSuspendLambda public constructor(
  private val `$listState`: LazyListState,
) {
  public suspend operator fun k0_2.invoke() {
    `$listState`.f()
  }
}
