package com.cybemex.dione

/** The nav (back) button of the signal status page: back to the previous screen. */
class SignalStatusNavClick(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateHome()
    }
}
