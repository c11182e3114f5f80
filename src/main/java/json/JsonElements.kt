package json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Builds JSON elements and reads them back as the kind the caller expects. */
object JsonElements {
    @JvmStatic
    fun primitive(value: String?): JsonPrimitive = JsonPrimitive(value)

    /** The element as an object; throws IllegalArgumentException when it is another kind. */
    @JvmStatic
    fun asObject(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun jsonObject(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun jsonArray(element: JsonElement): JsonArray = element.jsonArray

    @JvmStatic
    fun jsonPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive

    @JvmStatic
    fun intOrNull(primitive: JsonPrimitive): Int? = primitive.intOrNull

    @JvmStatic
    fun booleanOrNull(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull
}
