/*
 * When connected, navigates straight to the telviLiaReady route. Otherwise it first sets the view
 * model's signal bars to ONE_BAR and then goes to the Wi-Fi check route. Both paths pass
 * AntennaDataAction.
 */
package com.cybemex.dione

class SignalStrengthAction(private val  viewModel: SpeedTestViewModel, private val connected: Boolean) : Function0<Unit> {
    override operator fun invoke(){
        if (connected){
            viewModel.navigate(NavRoutes.telviLiaReady, AntennaDataAction)
        } else {
            viewModel.signalBars.value = SignalBars.ONE_BAR
            viewModel.navigate(NavRoutes.checkingWifiConnection, AntennaDataAction)
        }
    }
}
