@file:JvmName("JsonValues")

package json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** The element as an object; throws IllegalArgumentException when it is another kind. */
fun JsonElement.asObject(): JsonObject = jsonObject

/** The element as an array; throws IllegalArgumentException when it is another kind. */
fun JsonElement.asArray(): JsonArray = jsonArray

/** The element as a primitive; throws IllegalArgumentException when it is another kind. */
fun JsonElement.asJsonPrimitive(): JsonPrimitive = jsonPrimitive

/** The primitive's value as a long, or null when it is not a whole number. */
fun JsonPrimitive.asLong(): Long? = longOrNull

fun jsonNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)

fun jsonString(value: String?): JsonPrimitive = JsonPrimitive(value)
