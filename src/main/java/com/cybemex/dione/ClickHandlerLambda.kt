package com.cybemex.dione

/**
 * This is a function object that navigates the view model to the
 * destination route it is passed.
 */
class ClickHandlerLambda(private val viewModel: SpeedTestViewModel) : (NavDestinationRoute) -> Unit {
    override fun invoke(path: NavDestinationRoute) {
        // Passes empty navigation options, leaving any back stack handling to navigate.
        viewModel.navigate(path) { }
    }
}
