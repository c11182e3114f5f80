/*
 * Click callback that navigates the view model to NavRoutes.getSupport, with NoOpScopeLambda as
 * the options builder.
 */
package com.cybemex.dione

class OnNavigateAction(
    val viewModel: SpeedTestViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigate(  NavRoutes.getSupport, NoOpScopeLambda)
    }
}
