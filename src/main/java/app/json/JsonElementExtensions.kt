package app.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/** This element as a primitive; throws if it is an object or an array. */
fun JsonElement.asPrimitive(): JsonPrimitive = jsonPrimitive

/** This primitive's value as a Long, or null when it is not a whole number. */
fun JsonPrimitive.asLongOrNull(): Long? = longOrNull

/** This object's entries by key; throws if the element is not an object. */
fun JsonElement.toMap(): Map<String, JsonElement> = jsonObject
