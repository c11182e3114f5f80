/*
 * Decodes JSON device commands with a lenient Json instance and compares the decoded list with
 * cluster objects built by hand, in the same order. A clusterId with no matching class is expected
 * to fail with an IllegalStateException whose message is checked word for word.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

/** A device command's clusters decode into the concrete cluster that their clusterId names. */
class DeviceCommandDecodingTest {

    /**
     * ignoreUnknownKeys makes the decoder skip any JSON field that the model does not declare
     * instead of failing on it.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun eachClusterDecodesToTheTypeItsIdNames() {
        val command = json.decodeFromString(
            DeviceCommand.serializer(),
            """
            {"mac":"aa:bb:cc:dd:ee:ff","commands":[
              {"clusterId":6,"clusterValue":{"state":true}},
              {"clusterId":257,"clusterValue":{"state":false,"pinCode":"1234"},"featureMap":3},
              {"clusterId":8,"clusterValue":{"level":40}}
            ]}
            """.trimIndent()
        )

        // The payload has no endpointId key, so the test expects the property to decode to null.
        assertNull(command.endpointId)
        assertEquals(
            listOf(
                OnOff(6, ClusterValue.OnOff(true)),
                DoorLock(257, ClusterValue.DoorLock(false, "1234"), 3),
                LevelControl(8, ClusterValue.LevelControl(40))
            ),
            command.commands
        )
    }

    @Test
    fun anUnknownClusterIdIsRejected() {
        try {
            json.decodeFromString(
                DeviceCommand.serializer(),
                """{"mac":"m","commands":[{"clusterId":9999,"clusterValue":{}}]}"""
            )
            fail("an unknown cluster id must not decode")
        } catch (e: IllegalStateException) {
            assertEquals("unknown cluster Id", e.message)
        }
    }
}
