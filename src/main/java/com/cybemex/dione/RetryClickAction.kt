/*
 * On invoke, moves setup to the continue-without-connecting state, passing AntennaDataAction.
 */
package com.cybemex.dione

internal class RetryClickAction(private val viewModel: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(ConnectionState.bleContinueWithoutConnectingState, AntennaDataAction)
    }
}
