package com.cybemex.dione

/**
 * The close button of the pairing page's top bar: leaves the page, back to the previous screen.
 */
class ViewModelCallbackLambda(private val viewModel: BleViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateHome()
    }
}
