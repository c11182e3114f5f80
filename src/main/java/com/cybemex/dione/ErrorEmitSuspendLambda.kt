package com.cybemex.dione

import app.dashboard.flow.i_2

public class ErrorEmitSuspendLambda public constructor(
  private val `$collector`: i_2<AnimatedUiState>,
) {
  /**
   * Wraps every exception in ErrorState before passing it to the collector.
   */
  public suspend operator fun invoke(error: Exception) {
    `$collector`.emit(ErrorState(error))
  }
}
