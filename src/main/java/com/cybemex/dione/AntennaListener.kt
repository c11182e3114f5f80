/*
 * Sends each navigation command to the speed-test view model with a no-op scope lambda.
 */
package com.cybemex.dione

class AntennaListener(
    val viewModel: SpeedTestViewModel,
) : (NavigationCommand) -> Unit {
    override fun invoke(destination: NavigationCommand) {
        viewModel.navigate(destination, NoOpScopeLambda)
    }
}
