package com.cybemex.dione

/**
 * The "Yes" of the lights question: the step goes on as after a successful test, to the
 * connected page with one signal bar, to the end of setup otherwise.
 */
class SpeedTestOnSuccessAction(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.signalBars.value == SignalBars.ONE_BAR) {
            viewModel.navigate(NavRoutes.speedTestConnected, AntennaDataAction)
        } else {
            viewModel.navigate(NavRoutes.setupCompleted, NavigationGraphLambda)
        }
    }
}
