/*
 * Invoked by the finding-gateway screen once the connection has failed, this sends setup to the
 * blinking-white gateway-not-found state.
 */
package com.cybemex.dione

class DeleteConfirmListener(private val viewModel: SetupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(ConnectionState.bleGatewayNotFoundBlinkingWhiteState, DefaultNavOption)
    }
}
