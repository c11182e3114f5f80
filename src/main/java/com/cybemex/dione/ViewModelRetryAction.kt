/*
 * No-argument callback that calls retry on the speed-test view model.
 */
package com.cybemex.dione

class ViewModelRetryAction(private val viewModel: SpeedTestViewModel) : () -> Unit {
    override fun invoke() = viewModel.retry()
}
