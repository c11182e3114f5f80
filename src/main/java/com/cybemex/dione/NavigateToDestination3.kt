package com.cybemex.dione

/**
 * Configures the navigation options with the welcome route.
 */
object NavigateToDestination3 : Function1<s6.s0_2, Unit> {
    override fun invoke(navigate: s6.s0_2) {
        // Sets the welcome route on the navigation options and applies EnableFlagSetter to it.
        navigate.a(NavRoutes.welcome, EnableFlagSetter.instance)
    }
}
