/*
 * Navigates the CompassFlowViewModel to the tutorial video route, passing NoOpScopeLambda as the
 * second argument.
 */
package com.cybemex.dione

class NavigateAction(
    val controller: CompassFlowViewModel
) : Function0<Unit> {

    override fun invoke() {
        controller.navigate(
            CompassRoutes.tutorialVideoRoute,
            NoOpScopeLambda
        )
    }
}
