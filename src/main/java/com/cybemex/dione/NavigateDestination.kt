/*
 * Forwards a destination to the navigator, with NoOpScopeLambda as the second argument.
 */
package com.cybemex.dione

public class NavigateDestination(
    private val navigator: SpeedTestViewModel
) {

    public operator fun invoke(destination: NavDestination) {
        navigator.navigate(destination, NoOpScopeLambda)
    }
}
