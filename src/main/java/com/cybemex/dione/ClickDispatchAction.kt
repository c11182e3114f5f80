/*
 * Action with no arguments that moves the antenna view model to the support route.
 */
package com.cybemex.dione

class ClickDispatchAction(
    val viewModel: AntennaViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(NavRoutes.getSupport, NoOpScopeLambda)
    }
}
