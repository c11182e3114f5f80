/*
 * Callback object that forwards each invocation to the speed test view model's handleAction.
 */
package com.cybemex.dione

internal class ViewModelAction(
    private val viewModel: SpeedTestViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleAction()
    }
}
