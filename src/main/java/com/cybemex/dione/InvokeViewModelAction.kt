/*
 * Wraps starting internet polling on the speed test view model as a callback.
 */
package com.cybemex.dione

class InvokeViewModelAction(
    val viewModel: SpeedTestViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.startInternetPolling()
    }
}
