/*
 * Checks the JSON handling of device commands: each cluster's type is chosen by its clusterId, an
 * unknown id fails, and a MockDevice's untyped values keep their JSON kinds through a round trip.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Device commands carry clusters whose concrete type is picked from their numeric clusterId. */
class ClusterSerializerTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun clusterIdPicksTheClusterType() {
        // clusterId 6 decodes to OnOff and 514 to FanControl, each with its own clusterValue
        // shape; featureMap is read as well.
        val command = json.decodeFromString(
            DeviceCommand.serializer(),
            """{"mac":"aa:bb","commands":[
                {"clusterId":6,"clusterValue":{"state":true}},
                {"clusterId":514,"clusterValue":{"fanMode":2},"featureMap":1}
            ]}"""
        )
        val onOff = command.commands[0] as OnOff
        assertTrue(onOff.clusterValue.state)
        val fan = command.commands[1] as FanControl
        assertEquals(2, fan.clusterValue.fanMode)
        assertEquals(1, fan.featureMap)
    }

    /**
     * Id 999 matches no cluster type, so decoding throws IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun unknownClusterIdIsRejected() {
        json.decodeFromString(
            DeviceCommand.serializer(),
            """{"mac":"aa:bb","commands":[{"clusterId":999,"clusterValue":{}}]}"""
        )
    }

    @Test
    fun untypedDeviceValuesKeepTheirJsonKinds() {
        val device = json.decodeFromString(
            MockDevice.serializer(),
            """{"mac":"m","isMatter":true,"category":"light","values":[true,3,2.5,"on"]}"""
        )
        // A whole number decodes as Long, a fraction as Double, text as String and true as
        // Boolean.
        assertEquals(listOf(true, 3L, 2.5, "on"), device.values)
        // Encoding the device and decoding it again must give an equal device.
        val again = json.decodeFromString(MockDevice.serializer(), json.encodeToString(MockDevice.serializer(), device))
        assertEquals(device, again)
    }
}
