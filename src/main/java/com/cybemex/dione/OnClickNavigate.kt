/*
 * Sends the user to no-lights when pollAttempts is zero, and to get-support otherwise.
 */
package com.cybemex.dione

class OnClickNavigate(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
  override  fun invoke() {
    if (viewModel.pollAttempts.intValue == 0) {
      viewModel.navigate(NavRoutes.noLights, DefaultNavOptions)
    } else {
      viewModel.navigate(NavRoutes.getSupport, DefaultNavOptions)
    }
  }
}
