package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * Represents a time range given by start and end hour and minute.
 *
 * @param endTimeHour The hour when the range ends.
 * @param endTimeMinute The minute when the range ends.
 * @param startTimeHour The hour when the range starts.
 * @param startTimeMinute The minute when the range starts.
 */
@Serializable
data class ParentalControlHourRange(
    val endTimeHour: Int,
    val endTimeMinute: Int,
    val startTimeHour: Int,
    val startTimeMinute: Int
)
