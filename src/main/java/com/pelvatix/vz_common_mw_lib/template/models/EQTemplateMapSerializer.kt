/*
 * Serializes a map from string keys to EQTemplate values by handing the work to the library map
 * serializer. It reuses that serializer's descriptor, so the encoded form matches a plain map.
 */
package com.pelvatix.vz_common_mw_lib.template.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EQTemplateMapSerializer : KSerializer<Map<String, EQTemplate>> {
    private val mapSerializer = MapSerializer(String.serializer(), EQTemplate.serializer())
    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder) = mapSerializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: Map<String, EQTemplate>) {
        // toMap passes the delegate a new copy of the entries instead of the caller's map object.
        mapSerializer.serialize(encoder, value.toMap())
    }
}
