package com.cybemex.dione

/**
 * Secondary button handler of the setup-session page: leaves the flow, back to the previous screen.
 */
class SecondaryClickCallback(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateHome()
    }
}
