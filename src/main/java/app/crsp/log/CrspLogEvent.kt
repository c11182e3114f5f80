/*
 * Builds a log event whose property map gets the current epoch time and the event type's level,
 * both Base64-encoded, when it is constructed.
 */
package app.crsp.log

import app.json.Base64Encoder
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.CRSPLogEventType

internal data class CrspLogEvent(
    val logEventType: CRSPLogEventType,
    val properties: MutableMap<String, String> = LinkedHashMap(),
) {
    /**
     * Runs on each construction and writes into the passed map itself, replacing any existing "ts"
     * or "lev" entries.
     */
    init {
        // timestamp in epoch milliseconds
        properties["ts"] = Base64Encoder.encode(System.currentTimeMillis().toString()).content
        // set the log level
        properties["lev"] = Base64Encoder.encode(logEventType.level()).content
    }

    override fun toString(): String = "CRSPLog(logEventType=$logEventType, properties=$properties)"
}
