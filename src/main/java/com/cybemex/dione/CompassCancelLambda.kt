/*
 * No-argument callback that only forwards to AntennaViewModel.cancel.
 */
package com.cybemex.dione

internal class CompassCancelLambda(
    private val viewModel: AntennaViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.cancel()
    }
}
