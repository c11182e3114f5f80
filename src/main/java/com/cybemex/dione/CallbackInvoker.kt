package com.cybemex.dione

/**
 * Lambda that navigates to home screen.
 *
 * @property viewModel Speed test ViewModel for navigation.
 *
 * Invoke: Calls viewModel.navigateHome().
 */
class CallbackInvoker(
    private val viewModel: SpeedTestViewModel,
) : () -> Unit {
    override fun invoke() {
        // No destination is passed here, so only the viewModel is needed.
        viewModel.navigateHome()
    }
}
