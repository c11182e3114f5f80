/*
 * Serializable record pairing an optional room id with an activity value.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class Activity(
    var roomId: String? = null,
    var activity: Long? = null,
)
