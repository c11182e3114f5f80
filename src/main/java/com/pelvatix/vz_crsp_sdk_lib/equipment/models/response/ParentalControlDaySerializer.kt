/*
 * Maps ParentalControlDay to and from the router's integer day code. serialize writes the day's
 * code, and deserialize reads an int and looks it up through ParentalControlDay.fromCode, falling
 * back to Unknown.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * KSerializer for ParentalControlDay: writes the day's integer code; unknown or invalid values
 * decode to Unknown, like ParentalControlAccessTypeSerializer.
 */
object ParentalControlDaySerializer : KSerializer<ParentalControlDay> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ParentalControlDay", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: ParentalControlDay) {
        encoder.encodeInt(value.code)
    }

    override fun deserialize(decoder: Decoder): ParentalControlDay {
        return try {
            // An unmatched code such as 9 already yields Unknown from fromCode; the catch is for a
            // decodeInt failure.
            ParentalControlDay.fromCode(decoder.decodeInt())
        } catch (e: IllegalArgumentException) {
            ParentalControlDay.Unknown
        }
    }
}
