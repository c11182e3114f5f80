package com.cybemex.dione

class NavigateToDestinationLambda2(
    private val navigator: SpeedTestViewModel,
) : Function1<AppDestination, Unit> {
    override fun invoke(p1: AppDestination) {
        // Every destination is navigated with the same AntennaDataAction.
        navigator.navigate(p1, AntennaDataAction)
    }
}
