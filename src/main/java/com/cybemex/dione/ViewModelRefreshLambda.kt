/*
 * No-argument callback that tells the speed-test view model to navigate home.
 */
package com.cybemex.dione

class ViewModelRefreshLambda(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateHome()
    }
}
