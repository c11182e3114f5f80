package com.cybemex.dione

class OnActionClick2(@JvmField val viewModel: AnalyticsViewModel) :
        Function0<Unit> {
    override fun invoke() {
        viewModel.sendAnalyticsEvent(
                CompassState.getStartedRoute,
                AntennaDataAction.INSTANCE
        )
        viewModel.actionClicked.value = true
    }
}
