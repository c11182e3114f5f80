package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.content.Context
import com.pelvatix.homeapp.R

/** The tabs of the motion dashboard, in page order, each with its title. */
enum class Tab(val titleRes: Int) {
    ACTIVITY(R.string.altaza_tab_activity),
    HISTORY(R.string.altaza_tab_history),
    SETTINGS(R.string.altaza_tab_settings);

    fun getName(context: Context): String = context.getString(titleRes)
}
