/*
 * Callback that sends the SetupViewModel to the home internet route, passing a NavigateWithPopUp
 * bound to that view model.
 */
package com.cybemex.dione

internal class ViewModelInitializer(
    private val viewModel: SetupViewModel
) : Function0<Unit> {

    override operator fun invoke() {
        viewModel.navigate(HomeScreenRoutes.homeInternetRoute, NavigateWithPopUp(viewModel))
    }
}
