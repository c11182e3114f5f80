package app.parentalcontrols.ui

import androidx.activity.OnBackPressedCallback

/** Takes the back presses while it is enabled, so they do nothing (e.g. while a deletion runs). */
class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
