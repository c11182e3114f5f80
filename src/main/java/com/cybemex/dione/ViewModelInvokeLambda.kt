/*
 * Zero-argument callback that forwards each call to cancelTest on the stored SpeedTestViewModel.
 */
package com.cybemex.dione

class ViewModelInvokeLambda(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.cancelTest()
    }
}
