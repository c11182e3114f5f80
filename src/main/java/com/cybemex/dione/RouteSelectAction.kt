/*
 * Navigates the view model to the chosen route, always passing NavigateToDetailsAction as the
 * second argument.
 */
package com.cybemex.dione

class RouteSelectAction(
    private val viewModel: BaseViewModel
) : Function1<NavigationCommand, Unit> {
    override fun invoke(route: NavigationCommand) {
        viewModel.navigate(
            route,
            NavigateToDetailsAction
        )
    }
}
