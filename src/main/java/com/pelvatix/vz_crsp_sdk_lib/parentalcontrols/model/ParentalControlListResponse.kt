/*
 * Holds one parental-control record decoded with kotlinx.serialization, carrying its schedule,
 * access items and device list as optional fields.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

/**
 * internetStatus has no default, so decoding input that lacks it fails, while any other absent
 * field takes its default.
 */
@Serializable
data class ParentalControlListResponse(
    val accessItems: List<ParentalControlAccessItem>? = null,
    val accessType: Int? = null,
    val created: Long? = null,
    val description: String? = null,
    val devices: List<String>? = null,
    val enabled: Boolean? = null,
    val internetStatus: String,
    val name: String? = null,
    val parentalControlId: String = "",
    val pathID: String? = null,
    val schedule: ParentalControlSchedule? = null,
    val timestamp: Long? = null,
    val colorCode: String? = null,
    val unpauseAt: Long? = null,
    val imageAddedAt: String? = null,
    val imageUrl: String? = null
)
