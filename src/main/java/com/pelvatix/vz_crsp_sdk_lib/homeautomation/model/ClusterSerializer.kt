package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Picks the concrete cluster serializer from the numeric "clusterId" field.
object ClusterSerializer :
    JsonContentPolymorphicSerializer<ClusterBase>(ClusterBase::class) {

    /**
     * Throws if the element is not a JSON object.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out ClusterBase> {
        // A missing or non-integer clusterId gives null and reaches the else branch.
        val clusterId = element.jsonObject["clusterId"]?.jsonPrimitive?.intOrNull
        return when (clusterId) {
            6 -> Cluster.OnOff.serializer()
            8 -> Cluster.LevelControl.serializer()
            768 -> Cluster.ColorControl.serializer()
            257 -> Cluster.DoorLock.serializer()
            514 -> Cluster.FanControl.serializer()
            80 -> Cluster.ModeSelect.serializer()
            // Any other id throws rather than falling back to a generic cluster, so a new cluster
            // type needs its own branch here.
            513 -> Cluster.ThermostatControl.serializer()
            else -> throw IllegalStateException("unknown cluster Id")
        }
    }
}
