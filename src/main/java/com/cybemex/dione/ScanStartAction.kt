/*
 * Navigates the view model to NavRoutes.titanSpeedTest with AntennaDataAction when invoked.
 */
package com.cybemex.dione

class ScanStartAction(
    private val viewModel: BaseViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(
            NavRoutes.titanSpeedTest,
            AntennaDataAction
        )
    }
}
