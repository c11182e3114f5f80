package com.cybemex.dione

internal class DismissAction(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        // Dismissing the screen goes back: navigateHome sends the back command.
        viewModel.navigateHome()
    }
}
