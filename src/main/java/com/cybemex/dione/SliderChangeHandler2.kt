/*
 * Float callback that navigates to the speed-test results route on every call.
 */
package com.cybemex.dione

class SliderChangeHandler2(
    val viewModel: SpeedTestViewModel
) :
    Function1<Float, Unit> {
    override fun invoke(value: Float) {
        viewModel.navigate(NavRoutes.speedTestResults, AntennaDataAction)
    }
}
