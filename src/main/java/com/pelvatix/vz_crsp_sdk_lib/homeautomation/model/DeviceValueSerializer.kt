/*
 * Converts an untyped device value to and from JSON by way of JsonElement. serialize turns the
 * Kotlin value into an element with toElement, and deserialize reads an element and turns it back
 * with fromElement. Both need a JSON encoder or decoder and throw a SerializationException for any
 * other format.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Reads and writes one untyped device value as plain JSON: booleans, numbers and strings as
 * primitives, lists as arrays and maps as objects.
 */
object DeviceValueSerializer : KSerializer<Any> {

    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("DeviceValueSerializer works with JSON only")
        jsonEncoder.encodeJsonElement(toElement(value))
    }

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("DeviceValueSerializer works with JSON only")
        // A top-level JSON null is rejected, but nulls inside arrays or objects come back as null
        // entries.
        return fromElement(jsonDecoder.decodeJsonElement())
            ?: throw SerializationException("A device value may not be null")
    }

    /**
     * Map keys are turned into text with toString, so a key 1 is written as "1". Any value of a
     * type not matched here is written as its toString text, so it decodes back as a string.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        is Array<*> -> JsonArray(value.map { toElement(it) })
        else -> JsonPrimitive(value.toString())
    }

    private fun fromElement(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            // The checks run in order. A quoted value stays text even if it looks like a number,
            // so "5" decodes as a String. Then booleans are tried, then whole numbers as Long (7
            // gives 7L), then decimals as Double (1.5), and anything left is kept as its raw
            // content.
            element.isString -> element.content
            element.booleanOrNull != null -> element.booleanOrNull
            element.longOrNull != null -> element.longOrNull
            else -> element.doubleOrNull ?: element.content
        }
        is JsonArray -> element.map { fromElement(it) }
        is JsonObject -> element.mapValues { fromElement(it.value) }
    }
}
