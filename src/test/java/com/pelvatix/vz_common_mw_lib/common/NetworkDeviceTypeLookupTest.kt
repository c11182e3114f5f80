/*
 * Checks that lookups from a model string, a type name and a value each map back to the
 * NetworkDeviceType entry they came from, and answer null for anything else. The Kotlin enum's
 * findByName and the Java NetworkDeviceTypes.findByName are held to the same cases.
 */
package com.pelvatix.vz_common_mw_lib.common

import app.cache.NetworkDeviceTypes
import devicetype.DeviceTypeLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NetworkDeviceTypeLookupTest {

    @Test
    fun fromModelIgnoresCaseAndRejectsUnknownModels() {
        // The last entry is taken, so entries must not be empty; its name in lower case must still
        // find it.
        val type = NetworkDeviceType.entries.last()
        assertEquals(type, NetworkDeviceType.fromModel(type.typeName.lowercase()))
        assertNull(NetworkDeviceType.fromModel("no such model"))
        assertNull(NetworkDeviceType.fromModel(null))
    }

    @Test
    fun findByNameTakesOnlyTheTypeWithExactlyThatName() {
        for (type in NetworkDeviceType.entries) {
            assertEquals(type, NetworkDeviceType.findByName(type.typeName))
            // The Java lookup the network screens use follows the same rule.
            assertEquals(type, NetworkDeviceTypes.findByName(type.typeName))
        }
        // The end of a type's name, an empty name and a missing one name no type.
        val suffix = NetworkDeviceType.entries.last().typeName.takeLast(1)
        // A one-character tail of a real name finds nothing, so only a whole name matches.
        for (name in listOf(suffix, "", null)) {
            assertNull(NetworkDeviceType.findByName(name))
            assertNull(NetworkDeviceTypes.findByName(name))
        }
        assertNull(NetworkDeviceType.findByName("#"))
    }

    @Test
    fun valueRoundTripsThroughTheLookup() {
        for (type in NetworkDeviceType.entries) {
            // Every entry's value must come back as the same entry.
            assertEquals(type, DeviceTypeLookup.fromValue(type.value))
        }
        assertNull(DeviceTypeLookup.fromValue(null))
    }
}
