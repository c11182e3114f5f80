/*
 * Passes each destination to the view model's navigate together with DefaultNavigation.
 */
package com.cybemex.dione

class NavigateLambda(
    val viewModel: SpeedTestViewModel
) : (NavDestinationRoute) -> Unit {
    override fun invoke(destination: NavDestinationRoute) {
        viewModel.navigate(
            destination,
            DefaultNavigation
        )
    }
}
