/*
 * Click handler that first navigates to CompassState.getStartedRoute with AntennaDataAction, then
 * sets actionClicked to true.
 */
package com.cybemex.dione

class OnActionClick2(@JvmField val viewModel: AnalyticsViewModel) :
        Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(
                CompassState.getStartedRoute,
                AntennaDataAction
        )
        viewModel.actionClicked.value = true
    }
}
