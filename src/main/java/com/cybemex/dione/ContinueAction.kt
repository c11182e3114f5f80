package com.cybemex.dione

class ContinueAction(
    private val viewModel: AntennaViewModel
) : Function0<Unit> {

    /**
     * The loading flag is set before navigation to the continue route is requested.
     */
    override fun invoke() {
        viewModel.isLoadingState.value = true
        viewModel.navigate(CompassRoutes.antennasFailedContinueRoute, AntennaDataAction)
    }
}
