package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

/**
 * The time frames the trends screen is opened on from each card of the history screen; the
 * names are the periods the trends screen reads ("Month", "Week", "Day", "Hour").
 */
object Config {
    val ONE_MONTH_LIST: List<String> = listOf("Month")
    val ONE_WEEK_LIST: List<String> = listOf("Week")
    val ONE_DAY_LIST: List<String> = listOf("Day")
    val ONE_HOUR_LIST: List<String> = listOf("Hour")
}
