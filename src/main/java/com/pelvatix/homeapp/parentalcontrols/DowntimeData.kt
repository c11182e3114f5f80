/*
 * Holds a serializable downtime schedule, made of weekdays plus start and end times, built from an
 * optional TimeSegment.
 */
package com.pelvatix.homeapp.parentalcontrols

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule.TimeSegment
import kotlinx.serialization.Serializable

@Serializable
data class DowntimeData(
    val days: List<Int>,
    val startTimeHour: Int,
    val startTimeMinute: Int,
    val endTimeHour: Int,
    val endTimeMinute: Int
) {
    companion object {
        /**
         * A null segment or a missing hour range yields -1 for all four times, and a missing day
         * list yields an empty list.
         */
        fun fromTimeSegment(timeSegment: TimeSegment?): DowntimeData {
            // Only the first hour range is used; an empty list yields the -1 defaults.
            val hours = timeSegment?.hourRanges?.firstOrNull()
            val days = timeSegment?.daysOfTheWeek ?: listOf()

            return DowntimeData(
                days,
                hours?.startTimeHour ?: -1,
                hours?.startTimeMinute ?: -1,
                hours?.endTimeHour ?: -1,
                hours?.endTimeMinute ?: -1
            )
        }
    }
}
