package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so callers set only what they need; equals compares image by
 * reference, not by contents.
 */
@Serializable
public data class CreateParentalControlRequest(
public val name: String? = null,
public val description: String? = null,
public val colorCode: String? = null,
public val accessType: Int? = null,
public val enabled: Boolean? = null,
public val devices: List<String>? = null,
public val accessItems: List<ParentalControlAccessItem>? = null,
public val schedule: ParentalControlSchedule? = null,
val internetStatus: String = "",
val unpauseAt: Long = 0,
val image: kotlin.ByteArray? = null,
/** The name of the group's profile; [name] carries the name of its picture. */
val profileName: String? = null,
)
