/*
 * Serializable event record in which only type must be given; title, enable, values (free-form
 * JSON) and actions take their defaults when left out.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class EventApi(
    val title: String = "",
    val type: String,
    val enable: Boolean? = null,
    val values: JsonObject? = null,
    val actions: List<Action> = emptyList()
)
