/*
 * On each call, asks the view model to navigate to the gateway video transcript route, passing
 * NoOpScopeLambda as the second argument.
 */
package com.cybemex.dione

internal class ViewModelRefreshAction(
    private val viewModel: SpeedTestViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.compassPlugInGatewayVideoTranscript, NoOpScopeLambda)
    }
}
