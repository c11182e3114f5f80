package com.cybemex.dione

class TeaserDismissAction(private val navigator: AntennaViewModel) : (ScreenDestination) -> Unit {
    override fun invoke(destination: ScreenDestination) {
        // Whatever destination comes in is navigated to, always with DefaultNavBuilder options.
        navigator.navigate(destination, DefaultNavBuilder)
    }
}
