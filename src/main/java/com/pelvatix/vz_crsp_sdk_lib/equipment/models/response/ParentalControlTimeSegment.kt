/*
 * Holds optional lists of days and hour ranges, both null when absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * Each listed day is decoded through ParentalControlDaySerializer.
 */
@Serializable
data class ParentalControlTimeSegment(
    val daysOfTheWeek: List<@Serializable(with = ParentalControlDaySerializer::class) ParentalControlDay>? = null,
    val hourRanges: List<ParentalControlHourRange>? = null
)
