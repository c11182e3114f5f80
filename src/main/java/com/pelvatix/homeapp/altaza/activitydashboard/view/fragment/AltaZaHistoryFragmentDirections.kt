package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import androidx.navigation.NavDirections
import app.altaza.callbacks.ActionAltaZaTimeStatistics

/** The actions that lead away from the activity history screen. */
class AltaZaHistoryFragmentDirections private constructor() {
    companion object {
        /**
         * Opens the trends (time statistics) screen on [timeFrame], for all rooms and not from a
         * notification, as the history deep links do.
         */
        fun showTrendsScreen(timeFrame: String): NavDirections =
            ActionAltaZaTimeStatistics(timeFrame, "", false, "")
    }
}
