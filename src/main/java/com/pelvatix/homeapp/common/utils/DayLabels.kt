package com.pelvatix.homeapp.common.utils

import java.text.DateFormatSymbols

/** The labels of the days of the week in a day selector, Sunday first (position 0). */
object DayLabels {
    /** The short names of the week's days in the default locale, Sunday to Saturday. */
    val labels: List<String>
        get() = DateFormatSymbols.getInstance().shortWeekdays.drop(1).take(7)
}
