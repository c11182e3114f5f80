package com.cybemex.dione

class RouteSelectAction(
    private val viewModel: BaseViewModel
) : Function1<NavRoute, Unit> {
    /**
     * Every selected route is opened with NavigateToDetailsAction, whatever the route.
     */
    override fun invoke(route: NavRoute) {
        viewModel.navigate(
            route,
            NavigateToDetailsAction
        )
    }
}
