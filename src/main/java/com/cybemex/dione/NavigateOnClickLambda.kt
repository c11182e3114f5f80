/*
 * Click action that navigates the given view model to the compass welcome route.
 */
package com.cybemex.dione

class NavigateOnClickLambda(
    private val navigator: BaseViewModel,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(CompassRoutes.welcomeRoute, NoOpScopeLambda)
    }
}
