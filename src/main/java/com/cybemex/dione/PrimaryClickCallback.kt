/*
 * Each call navigates to the checkingWifiConnection route, passing AntennaDataAction.
 */
package com.cybemex.dione

class PrimaryClickCallback(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.checkingWifiConnection, AntennaDataAction)
    }
}
