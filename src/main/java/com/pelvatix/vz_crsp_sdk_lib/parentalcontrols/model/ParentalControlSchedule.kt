/*
 * Serializable schedule model in which each time segment pairs day-of-week numbers with hour
 * ranges; every field defaults to null, so absent keys decode as null.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlSchedule(
    val activeDuring: Boolean? = null,
    val timeSegments: List<TimeSegment>? = null,
) {

    @Serializable
    data class TimeSegment(
        val daysOfTheWeek: List<Int>? = null,
        val hourRanges: List<HourRange>? = null,
    ) {

        /**
         * Start and end times are each split into separate hour and minute fields.
         */
        @Serializable
        data class HourRange(
            val endTimeHour: Int? = null,
            val endTimeMinute: Int? = null,
            val startTimeHour: Int? = null,
            val startTimeMinute: Int? = null,
        )
    }
}
