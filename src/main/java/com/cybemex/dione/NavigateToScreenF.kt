/*
 * Navigates to the compass entry route using the default navigation options.
 */
package com.cybemex.dione

class NavigateToScreenF(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
  override  fun invoke() {
    viewModel.navigate(NavRoutes.compassEntry, DefaultNavOptions)
  }
}
