package app.json

import kotlinx.serialization.json.JsonPrimitive

/** Builds JSON elements for log and event properties. */
object JsonElements {
    @JvmStatic
    fun primitive(value: String?): JsonPrimitive = JsonPrimitive(value)
}
