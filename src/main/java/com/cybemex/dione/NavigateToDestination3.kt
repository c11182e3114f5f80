package com.cybemex.dione

/**
 * Configures the navigation options with the welcome route.
 */
object NavigateToDestination3 : Function1<androidx.navigation.NavOptionsBuilder, Unit> {
    override fun invoke(navigate: androidx.navigation.NavOptionsBuilder) {
        // Sets the welcome route on the navigation options and applies EnableFlagSetter to it.
        navigate.popUpTo(NavRoutes.welcome.route, EnableFlagSetter)
    }
}
