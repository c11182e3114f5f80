package com.cybemex.dione

/** The click of the "Go to settings" link: runs [action]. */
class SettingsClickAction(private val action: OpenSettingsAction) : () -> Unit {
    override fun invoke() {
        action()
    }
}
