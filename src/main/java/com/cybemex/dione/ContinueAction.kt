package com.cybemex.dione

internal class ContinueAction(
    private val viewModel: AntennaViewModel
) : Function0<Unit> {

    /**
     * The loading flag is set before the change to the continue route is requested.
     */
    override fun invoke() {
        viewModel.isLoadingState.value = true
        viewModel.changeAntenna(
            destinationRoute = CompassRoutes.antennasFailedContinueRoute,
            action = AntennaDataAction
        )
    }
}
