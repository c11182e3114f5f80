/*
 * Callback that navigates the AntennaViewModel to the given destination with DefaultNavBuilder.
 */
package com.cybemex.dione

class TeaserDismissAction(private val navigator: AntennaViewModel) : (NavDestinationRoute) -> Unit {
    override fun invoke(destination: NavDestinationRoute) {
        navigator.navigate(destination, DefaultNavBuilder)
    }
}
