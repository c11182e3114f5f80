package app.analytics.model

import kotlinx.serialization.json.JsonObject

/** One BI event as it goes out in an upload: its name and its payload. */
data class BiEvent(
    val name: String,
    val data: JsonObject,
)
