package com.pelvatix.vz_common_mw_lib.common

import app.cache.NetworkDeviceTypes
import devicetype.DeviceTypeLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NetworkDeviceTypeLookupTest {

    @Test
    fun fromModelIgnoresCaseAndRejectsUnknownModels() {
        val type = NetworkDeviceType.entries.last()
        assertEquals(type, NetworkDeviceType.fromModel(type.typeName.lowercase()))
        assertNull(NetworkDeviceType.fromModel("no such model"))
        assertNull(NetworkDeviceType.fromModel(null))
    }

    @Test
    fun findByNameTakesTheFirstTypeWhoseNameEndsWithTheGivenText() {
        // Several type names end with the same last letter: declaration order decides.
        val suffix = NetworkDeviceType.entries.last().typeName.takeLast(1)
        val expected = NetworkDeviceType.entries.first { it.typeName.endsWith(suffix) }
        assertEquals(expected, NetworkDeviceType.findByName(suffix))
        // The Java lookup the network screens use follows the same rule.
        assertEquals(expected, NetworkDeviceTypes.findByName(suffix))
        assertNull(NetworkDeviceType.findByName("#"))
    }

    @Test
    fun valueRoundTripsThroughTheLookup() {
        for (type in NetworkDeviceType.entries) {
            assertEquals(type, DeviceTypeLookup.fromValue(type.value))
        }
        assertNull(DeviceTypeLookup.fromValue(null))
    }
}
