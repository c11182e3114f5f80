/*
 * Serializes to a JSON object whose single events key holds an array.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.service

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class BIEventRequestBody(
    val events: List<JsonElement>
)
