package app.parentalcontrols.ui

import com.pelvatix.homeapp.parentalcontrols.fragments.PauseInternetFragment

/** The pause (or unpause) went through: the progress goes away and the screen is left. */
fun PauseInternetFragment.onPauseStatusChanged() {
    hideProgress()
    popBackStack()
}
