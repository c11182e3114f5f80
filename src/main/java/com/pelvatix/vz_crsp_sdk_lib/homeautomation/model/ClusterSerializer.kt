/*
 * Decodes Cluster JSON by inspecting its content rather than a class discriminator.
 * selectDeserializer reads the integer clusterId and returns the matching subclass serializer,
 * which then decodes the same object.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Picks the concrete cluster serializer from the numeric "clusterId" field.
object ClusterSerializer :
    JsonContentPolymorphicSerializer<Cluster>(Cluster::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Cluster> {
        // jsonObject throws if the element is not an object. A missing key or a non-integer value
        // yields null.
        val clusterId = element.jsonObject["clusterId"]?.jsonPrimitive?.intOrNull
        // Null or unlisted ids throw IllegalStateException, so a Cluster subtype can only be
        // decoded once it is mapped here.
        return when (clusterId) {
            6 -> OnOff.serializer()
            8 -> LevelControl.serializer()
            768 -> ColorControl.serializer()
            257 -> DoorLock.serializer()
            514 -> FanControl.serializer()
            80 -> ModeSelect.serializer()
            513 -> ThermostatControl.serializer()
            else -> throw IllegalStateException("unknown cluster Id")
        }
    }
}
