package com.cybemex.dione

class NavigateToDestination(
    val viewModel: SpeedTestViewModel
) : Function1<ScreenDestination, Unit> {
    /**
     * Every destination is reached with the same AntennaDataAction.
     */
    override fun invoke(destination: ScreenDestination) {
        viewModel.navigate(destination, AntennaDataAction)
    }
}
