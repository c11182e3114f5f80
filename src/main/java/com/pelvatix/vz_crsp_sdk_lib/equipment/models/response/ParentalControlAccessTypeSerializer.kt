/*
 * Converts ParentalControlAccessType to and from its integer code, so a code the enum lacks or a
 * non-integer value decodes to Unknown instead of failing.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * KSerializer for ParentalControlAccessType.
 * Serializes the enum as its integer value; unknown or invalid values decode to Unknown.
 */
object ParentalControlAccessTypeSerializer : KSerializer<ParentalControlAccessType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ParentalControlAccessType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: ParentalControlAccessType) {
        // Round trips hold only while codes are unique, since decoding takes the first entry with
        // a matching code.
        encoder.encodeInt(value.code)
    }

    override fun deserialize(decoder: Decoder): ParentalControlAccessType {
        return try {
            val intValue = decoder.decodeInt()
            // Linear search over every entry; a code no entry has, such as 99, yields Unknown.
            ParentalControlAccessType.values().find { it.code == intValue } ?: ParentalControlAccessType.Unknown
        } catch (e: IllegalArgumentException) {
            // Reached when decodeInt rejects the input, since serialization decoding errors extend
            // IllegalArgumentException.
            ParentalControlAccessType.Unknown
        }
    }
}
