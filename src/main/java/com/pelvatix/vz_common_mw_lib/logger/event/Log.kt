package com.pelvatix.vz_common_mw_lib.logger.event

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Log entity.
 */
@Serializable
class Log(
    val logEventType: LogEventType,
    val properties: MutableMap<String, JsonElement> = mutableMapOf()
) {
    /**
     * Adds the current timestamp, unless the properties already hold one, and the event type's
     * label to the properties.
     */
    fun addMetadata() {
        properties.getOrPut("ts") { JsonPrimitive(System.currentTimeMillis().toString()) }
        properties["lev"] = JsonPrimitive(logEventType.label())
    }

    /**
     * Runs on construction, so a map passed in gains ts and lev; a ts value it already had is
     * kept, and a lev value it already had is replaced.
     */
    init {
        addMetadata()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Log) return false
        // Properties include ts, so Logs built in different milliseconds are unequal even from
        // identical inputs.
        if (logEventType != other.logEventType) return false
        if (properties != other.properties) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = logEventType.hashCode()
        hashCode = 31 * hashCode + properties.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "Log(logEventType=$logEventType, properties=$properties)"
    }
}
