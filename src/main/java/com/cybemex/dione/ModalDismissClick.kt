package com.cybemex.dione

/** The Close/Finish button of the setup-complete page: on to the launch of the home app. */
class ModalDismissClick(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.launchHomeApp, AntennaDataAction)
    }
}
