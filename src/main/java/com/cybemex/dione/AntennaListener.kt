package com.cybemex.dione

class AntennaListener(
    val viewModel: SpeedTestViewModel,
) : (NavigationTarget) -> Unit {
    override fun invoke(destination: NavigationTarget) {
        // Any destination is passed on unchanged, with a scope callback that does nothing.
        viewModel.navigate(destination, NoOpScopeLambda)
    }
}
