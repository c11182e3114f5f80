/*
 * Callback that asks the view model to navigate to NavRoutes.setupCompleted, passing
 * NavigateToDestination3 as the second argument.
 */
package com.cybemex.dione

class ComposableContent(
    private val viewModel: SpeedTestViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(
            NavRoutes.setupCompleted,
            NavigateToDestination3
        )
    }

}
