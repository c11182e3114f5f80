package com.pelvatix.vz_common_mw_lib.homeservice.services

/**
 * The part of the day an hour (0-23) falls in, with the header's overlay opacity and greeting used
 * when the weather service sends none. The values are plain placeholders: the sources give none.
 */
enum class WeatherTimeOfDay(val imageOpacity: Double, val greetingMsg: String) {
    MORNING(0.3, "Good morning"),
    AFTERNOON(0.3, "Good afternoon"),
    EVENING(0.5, "Good evening"),
    NIGHT(0.5, "Good evening");

    companion object {
        /** Morning 5-11, afternoon 12-16, evening 17-20, night otherwise. */
        @JvmStatic
        fun fromHour(hour: Int): WeatherTimeOfDay = when (hour) {
            in 5..11 -> MORNING
            in 12..16 -> AFTERNOON
            in 17..20 -> EVENING
            else -> NIGHT
        }
    }
}
