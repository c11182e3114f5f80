/*
 * Groups Activity entries under a nullable service id; the activity list defaults to null.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivityLevelRoomsModel(
    val serviceId: String?,
    val activity: List<Activity>? = null,
)
