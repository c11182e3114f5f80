/*
 * Checks how a boot-up Device picks its shown name, identifier, line of business and time zone,
 * and which id a BootUp reports as its device id.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A router of the account as the boot-up lists it: the name shown, its line of business, its time zone. */
class DeviceTest {

    @Test
    fun nameLineOfBusinessAndTimeZoneFallBackAsDocumented() {
        // A blank nickname gives way to the model and a null id to deviceId; lobCode WL yields
        // WIRELINE, and code -5 with isDST true is expected to give CDT.
        val main = Device(id = null, deviceId = "inst-1", nickName = " ", model = "Router", lobCode = "WL", timeZoneCode = -5, isDST = true)
        assertEquals(listOf("Router", "inst-1"), listOf(main.getDeviceName(), main.getDeviceIdentifier()))
        assertEquals(LineOfBusiness.WIRELINE, main.getLineOfBusiness())
        assertEquals(TimeZoneMap.CDT, main.getTimeZoneMap())
        // Here lineOfBusiness "fwa" wins over lobCode WL, and code -3 gives no time zone.
        val backup = Device(id = "r2", nickName = "Den", lineOfBusiness = "fwa", lobCode = "WL", timeZoneCode = -3)
        assertEquals(listOf("Den", "r2"), listOf(backup.getDeviceName(), backup.getDeviceIdentifier()))
        assertEquals(LineOfBusiness.FWA, backup.getLineOfBusiness())
        assertNull(backup.getTimeZoneMap())
    }

    @Test
    fun aBootUpsDeviceIdIsItsOwnNotItsUserId() {
        assertEquals("dev-1", BootUp(userId = "user-1", deviceId = "dev-1").resolveDeviceId())
    }
}
