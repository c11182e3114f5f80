package com.cybemex.dione

/**
 * Click callback that forwards to the view model's performAction.
 */
private class ActionLambda(
    private val provisioningViewModel: CompassFlowViewModel
) : Function0<Unit> {
    override fun invoke() {
        provisioningViewModel.performAction()
    }
}
