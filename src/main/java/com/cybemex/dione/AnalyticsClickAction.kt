package com.cybemex.dione

class AnalyticsClickAction(
    private val navViewModel: SpeedTestViewModel,
) : () -> Unit {
    override fun invoke() {
        // Only navigates to telviLiaMoveGateway, with options from AntennaDataAction.
        navViewModel.navigate(
            NavRoutes.telviLiaMoveGateway,
            AntennaDataAction,
        )
    }
}
