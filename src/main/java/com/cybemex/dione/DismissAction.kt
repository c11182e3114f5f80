package com.cybemex.dione

internal class DismissAction(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        // Wraps dismiss as a no-argument callback.
        viewModel.dismiss()
    }
}
