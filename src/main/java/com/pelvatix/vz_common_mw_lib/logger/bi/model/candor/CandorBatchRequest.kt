/*
 * Holds one event for JSON serialization; the SerialName annotations give the ID, source and
 * timestamp fields snake_case keys, while event and details keep their names.
 */
package com.pelvatix.vz_common_mw_lib.logger.bi.model.candor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
data class CandorBatchRequest(
    @SerialName("customer_id_hash")
    val customerIdHash: String,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("event_source")
    val eventSource: String,
    val event: String,
    @SerialName("event_timestamp")
    val eventTimestamp: Long,
    val details: JsonElement
) {
    /**
     * Fixes eventSource to PLUSHOME and narrows details to a JsonObject, which the primary
     * constructor accepts as a JsonElement.
     */
    constructor(
        customerIdHash: String,
        deviceId: String,
        event: String,
        eventTimestamp: Long,
        details:  JsonObject
    ) : this(
        customerIdHash = customerIdHash,
        deviceId = deviceId,
        eventSource = "PLUSHOME",
        event = event,
        eventTimestamp = eventTimestamp,
        details = details
    )
}
