package com.cybemex.dione

/** Hears where the setup flow goes when the user finishes it. */
fun interface FinishSetupHandler {
    fun invoke(destination: NavDestinationRoute)
}
