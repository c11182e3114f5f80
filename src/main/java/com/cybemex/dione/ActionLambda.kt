package com.cybemex.dione

/**
 * Click callback of the compass "Try again" button: the same retry as the retry screen's, through
 * ClearAntennaAction.
 */
internal class ActionLambda(
    private val provisioningViewModel: CompassFlowViewModel
) : Function0<Unit> {
    override fun invoke() {
        ClearAntennaAction(provisioningViewModel)()
    }
}
