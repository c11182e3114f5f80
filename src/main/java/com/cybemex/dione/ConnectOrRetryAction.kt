/*
 * Sends the flow to the QR-code state when isMockGatewayFoundNoPin holds; otherwise it starts
 * observing.
 */
package com.cybemex.dione

public class ConnectOrRetryAction(@JvmField val viewModel: BleViewModel) : Function0<Unit> {
    override fun invoke() {
        if (viewModel.isMockGatewayFoundNoPin()) {
            viewModel.navigateTo(BleScreenStates.bleFindQRCodeState, NoOpScopeLambda)
        } else {
            viewModel.startObserving();
        }
    }
}
