/*
 * Serializable wrapper around a required list of Event entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class GetLiveActivity(
    val events: List<Event>
)
