/*
 * Callback that forwards a destination to the view model with an empty completion block.
 */
package com.cybemex.dione

internal class NavigateToDestinationAction(private val viewModel: SpeedTestViewModel) : (NavDestination) -> Unit {
    override fun invoke(destination: NavDestination) {
        viewModel.navigate(destination) {}
    }
}
