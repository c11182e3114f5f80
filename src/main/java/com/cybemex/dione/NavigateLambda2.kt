/*
 * Click callback that has the SpeedTestViewModel navigate to NavRoutes.destination with the
 * default nav options.
 */
package com.cybemex.dione

private class NavigateLambda2(
    private val navigator: SpeedTestViewModel
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            NavRoutes.destination,
            DefaultNavOptionsLambda
        )
    }
}
