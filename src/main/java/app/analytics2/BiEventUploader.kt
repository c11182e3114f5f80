/*
 * Uploads cached BI events one session at a time. Rows are read from the local cache and grouped
 * by the sessionId inside each stored event's JSON. Each event is reshaped into a body, the bodies
 * are merged by event name into one batch request per session, and the request is sent through
 * biEventService. A session's rows are deleted only after its upload reports success, so rows from
 * failed groups stay cached. The optional callback gets false when no rows were read, and true
 * after every group has been processed.
 */
package app.analytics2

import app.analytics.model.BiEvent
import app.session2.SessionManager as AccountProvider
import app.sync.SyncResult
import app.time.TimeCodec
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.pelvatix.vz_common_mw_lib.logger.bi.model.EventElement
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequest
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequestType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import storage.CacheQueries
import storage.CachedAnalyticsEvent

/**
 * Written as an extension on BiEventServiceImpl so it can reach biEventService. requestType is
 * passed through value() into every batch request built here.
 */
suspend fun BiEventServiceImpl.uploadBiEvents(
    callback: ((SyncResult) -> Unit)?,
    requestType: CandorBatchRequestType
) {
    // 0) Read BI rows from DB (SELECT * FROM BI)
    val cacheEventEntities = runCatching { CacheQueries.biQueries.selectBIEvents().executeAsList<CachedAnalyticsEvent>() }.getOrNull().orEmpty()
    // A failing query is treated like an empty table: both cases end here with SyncResult(false)
    // and no upload.
    if (cacheEventEntities.isEmpty()) {
        callback?.invoke(SyncResult(false))
        return
    }

    // 1) Group by sessionId
    val eventsGroupedBySessionId = LinkedHashMap<String, MutableList<CachedAnalyticsEvent>>()

    // Rows that fail to decode or have a blank sessionId are skipped here. They never reach the
    // delete step, so they remain in the table.
    for (ev in cacheEventEntities) {
        try {
            val biEventElement = Json.decodeFromString(EventElement.serializer(), ev.event)

            val elementNameRaw = biEventElement.data.jsonObject["name"]
                ?.jsonPrimitive
                ?.contentOrNull
                .orEmpty()  // name

            // Session events carry their sessionId in "detail", all others in "common"
            val commonKey = if (elementNameRaw == "Session") "detail" else "common"

            // With the key chosen above, {"name":"Session","detail":{"sessionId":"s1"}} lands in
            // group s1, and a non-Session event is grouped by common.sessionId.
            val sessionId = biEventElement.data.jsonObject[commonKey]          // common OR detail
                ?.jsonObject
                ?.get("sessionId")       // JsonElement?
                ?.jsonPrimitive
                ?.contentOrNull          // -> String?
                .orEmpty()                    // -> String (non-null)

            if (sessionId.isNotBlank()) {
                eventsGroupedBySessionId.getOrPut(sessionId) { mutableListOf() }.add(ev)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 2) For each sessionId group, parse to map + build request + upload
    for ((_, events) in eventsGroupedBySessionId) {
        // These rows all decoded once in the grouping loop, so they are decoded again here outside
        // any try.
        val mapArray: List<EventElement> = events.map { e ->
            Json.decodeFromString(EventElement.serializer(), e.event)
        }

        val reportBody: List<BiEvent> = mapArray.map { element ->
            val name = element.data.jsonObject["name"]?.jsonPrimitive?.contentOrNull.orEmpty()

            // common.deviceTimestamp & sessionId
            val commonObj = element.data.jsonObject["common"]
            val deviceTimestampStr = commonObj?.jsonObject?.get("deviceTimestamp")

            // longOrNull parses the primitive's content, so 1712345678901 becomes the body string
            // "1712345678901"; a missing or non-numeric value gives "0".
            val deviceTimestampMillis = deviceTimestampStr?.jsonPrimitive?.longOrNull ?: 0L
            val sessionId = commonObj?.jsonObject?.get("sessionId")?.jsonPrimitive?.contentOrNull.orEmpty()

            val bodyObj = mutableMapOf<String, JsonElement>()

            // Session events add extra fields
            if (name == "Session") {
                val commonDecoded = commonObj
                val buildVer = commonDecoded?.jsonObject?.get("buildVer")?.jsonPrimitive?.contentOrNull.orEmpty()
                val middlewareVer = commonDecoded?.jsonObject?.get("middlewareVer")?.jsonPrimitive?.contentOrNull.orEmpty()
                val releaseVer = commonDecoded?.jsonObject?.get("releaseVer")?.jsonPrimitive?.contentOrNull.orEmpty()
                val osType = commonDecoded?.jsonObject?.get("OSType")?.jsonPrimitive?.contentOrNull.orEmpty()
                val osVer = commonDecoded?.jsonObject?.get("OSVer")?.jsonPrimitive?.contentOrNull.orEmpty()

                bodyObj["buildVer"] = JsonPrimitive(buildVer)
                bodyObj["middlewareVer"] = JsonPrimitive(middlewareVer)
                bodyObj["releaseVer"] = JsonPrimitive(releaseVer)
                bodyObj["OSType"] = JsonPrimitive(osType)
                bodyObj["OSVer"] = JsonPrimitive(osVer)
            }

            bodyObj["sessionId"] = JsonPrimitive(sessionId)
            bodyObj["timestamp"] = JsonPrimitive(deviceTimestampMillis.toString())

            // detail fields are copied into the body as they are
            val detailObj = element.data.jsonObject["detail"]
            val detailDecoded: Map<String, JsonElement> = detailObj?.jsonObject
                ?: emptyMap()

            // Detail entries are copied last, so a detail key named sessionId or timestamp
            // replaces the value set above.
            for ((k, v) in detailDecoded) bodyObj[k] = v

            BiEvent(
                name = name,
                data = JsonObject(bodyObj)
            )
        }

        // The account and the time are read again for each session group, so each batch carries
        // its own timestamp.
        val account = AccountProvider.currentAccount()
        val customerIdHash = db_2.a(account).orEmpty()
        val deviceId = db_2.b(account)
        val timestampMillis = TimeCodec.getInstance(null).timestampMillis

        // Group the event payloads by event name
        val eventsByName = LinkedHashMap<String, MutableList<JsonElement>>()
        // Payloads that share a name keep the order their rows had in the table.
        for (event in reportBody) {
            eventsByName.getOrPut(event.name) { mutableListOf() }.add(event.data)
        }

        // Some event names are sent as arrays, others only with their latest payload
        val requestData = LinkedHashMap<String, JsonElement>()
        // For example, three "A" events with A in arrayEventNames become "A": [p1, p2, p3].
        for ((key, value) in eventsByName) {
            if (BiEventKeys.arrayEventNames.contains(key)) {
                requestData[key] = JsonArray(value)
            }
        }
        // This pass runs after the array pass, so a name in both sets keeps only its last payload.
        // Names in neither set are left out of the request.
        for ((key, value) in eventsByName) {
            if (BiEventKeys.singleEventNames.contains(key)) {
                val last = value.lastOrNull()
                if (last != null) {
                    requestData[key] = last
                }
            }
        }

        val request = CandorBatchRequest(
            customerIdHash,
            deviceId,
            requestType.value(),
            timestampMillis,
            JsonObject(requestData)
        )

        // Only result.success is checked. On failure the loop moves to the next session and leaves
        // these rows cached.
        val result = biEventService.uploadBiEvents(request)

        if (result.success) {
            // delete uploaded
            if (events.isNotEmpty()) {
                // Each delete is wrapped on its own, so one failing delete does not stop the rest.
                for (ev in events) {
                    // DELETE FROM BI WHERE id=?
                    runCatching { CacheQueries.biQueries.deleteById(ev.id) }
                }
            } else {
                // DELETE FROM BI
                runCatching { CacheQueries.biQueries.deleteAll() }
            }
        }
    }

    // Reached whenever rows were read, whatever each group's upload returned.
    callback?.invoke(SyncResult(true))
}
