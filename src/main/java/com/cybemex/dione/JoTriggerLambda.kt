package com.cybemex.dione

/** The back button of the video list's error screen: back to the previous page. */
class JoTriggerLambda(private val viewModel: SetupViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateHome()
    }
}
