/*
 * Each call navigates the view model to NavRoutes.speedTestRun, passing NavigationBuilderAction.
 */
package com.cybemex.dione

class DispatchSecondaryActionLambda(private val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(NavRoutes.speedTestRun, NavigationBuilderAction)
    }
}
