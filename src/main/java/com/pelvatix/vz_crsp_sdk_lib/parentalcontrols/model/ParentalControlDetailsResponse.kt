/*
 * Decoded details of one parental control, including its access items, devices and schedule.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

/**
 * Only accessItems, created and the last four fields have defaults; every other key must be
 * present when decoding, or deserialization fails.
 */
@Serializable
data class ParentalControlDetailsResponse(
    val accessItems: List<ParentalControlAccessItem> = emptyList(),
    val accessType: Int,
    val created: Long? = null,
    val description: String,
    val devices: List<ParentalControlDevice>,
    val enabled: Boolean,
    val internetStatus: String,
    val name: String,
    val parentalControlId: String,
    val schedule: ParentalControlSchedule,
    val timestamp: Long,
    val colorCode: String? = null,
    val unpauseAt: Long? = null,
    val imageUrl: String? = null,
    val imageAddedAt: String? = null
)
