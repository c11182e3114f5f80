package app.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A JSON element as an object (i) or as a primitive (j); an element of another kind throws. */
object m_2 {
    @JvmStatic
    fun i(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun j(element: JsonElement): JsonPrimitive = element.jsonPrimitive
}
