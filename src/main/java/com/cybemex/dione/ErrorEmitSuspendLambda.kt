/*
 * Emits any exception to the captured collector, wrapped as ErrorState.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector as i_2

public class ErrorEmitSuspendLambda public constructor(
  private val `$collector`: i_2<AnimatedUiState>,
) {
  public suspend operator fun invoke(error: Exception) {
    `$collector`.emit(ErrorState(error))
  }
}
