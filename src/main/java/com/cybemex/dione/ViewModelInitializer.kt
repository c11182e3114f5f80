package com.cybemex.dione

internal class ViewModelInitializer(
    private val viewModel: ActionState
) : Function0<Unit> {

    override operator fun invoke() {
        // Each call requests the home internet route again, and repeated calls are not
        // deduplicated.
        viewModel.a(HomeScreenRoutes.homeInternetRoute, NavigateWithPopUp(viewModel))
    }
}
