package app.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64

/**
 * JSON values of the log events: log properties travel Base64-encoded ([encode]); the other
 * helpers make and read plain JSON values.
 */
object Base64Encoder {
    /** [value] Base64-encoded (UTF-8), as a JSON string. */
    @JvmStatic
    fun encode(value: String): JsonPrimitive =
        JsonPrimitive(Base64.getEncoder().encodeToString(value.toByteArray(Charsets.UTF_8)))

    /** [value] as a JSON string. */
    @JvmStatic
    fun primitive(value: String?): JsonPrimitive = JsonPrimitive(value)

    /** [element] as a JSON object; fails for any other element. */
    @JvmStatic
    fun toObject(element: JsonElement): JsonObject = element.jsonObject

    /** [element] as a JSON primitive; fails for any other element. */
    @JvmStatic
    fun toPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive
}
