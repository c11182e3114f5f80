/*
 * Navigates to the route the view model picks for its current flow.
 */
package com.cybemex.dione

class ViewModelCallbackAction(private val viewModel: AntennaViewModel) : () -> Unit {
    override fun invoke() {
        val route = viewModel.resolveFlowRoute()
        viewModel.navigate(route, AntennaDataAction)
    }
}
