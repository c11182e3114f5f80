/*
 * Navigates the speed-test view model to any destination it receives, using default options.
 */
package com.cybemex.dione

class NavigateToDestinationLambda(private val navigator: SpeedTestViewModel) : (NavDestination) -> Unit {
    override fun invoke(destination: NavDestination) {
        navigator.navigate(destination, DefaultNavOption)
    }
}
