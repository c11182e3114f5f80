package com.cybemex.dione

class NavigateToPairing(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
  override  fun invoke() {
    // Opens the speed-test run route with NavigationBuilderAction, not the defaults.
    viewModel.navigate(NavRoutes.speedTestRun, NavigationBuilderAction)
  }
}
