package com.pelvatix.homeapp.common.utils

import java.util.Calendar

/** Time helpers of the app's schedules. */
object TimeUtils {
    /** The days of the week, numbered as java.util.Calendar numbers them (Sunday is 1). */
    enum class DayOfWeekDetails(val dayNumber: Int, val dayName: String) {
        SUNDAY(Calendar.SUNDAY, "Sunday"),
        MONDAY(Calendar.MONDAY, "Monday"),
        TUESDAY(Calendar.TUESDAY, "Tuesday"),
        WEDNESDAY(Calendar.WEDNESDAY, "Wednesday"),
        THURSDAY(Calendar.THURSDAY, "Thursday"),
        FRIDAY(Calendar.FRIDAY, "Friday"),
        SATURDAY(Calendar.SATURDAY, "Saturday")
    }
}
