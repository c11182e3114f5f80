package com.cybemex.dione

class SignalStrengthAction(private val  viewModel: SpeedTestViewModel, private val connected: Boolean) : Function0<Unit> {
    override operator fun invoke(){
        if (connected){
            viewModel.navigate(route = NavRoutes.telviLiaReady, classType = AntennaDataAction)
        } else {
            viewModel.signalBars.value = Context2.ONE_BAR
            viewModel.navigate(route = NavRoutes.checkingWifiConnection, classType = AntennaDataAction)
        }
    }
}
