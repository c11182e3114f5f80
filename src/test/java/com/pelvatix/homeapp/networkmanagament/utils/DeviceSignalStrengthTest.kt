/*
 * Checks how a connected device's decoded details become a signal level, that level's icon and its
 * technical info. The same RSSI is read under different connection types, so the test shows that
 * the level depends on the type as well as the RSSI.
 */
package com.pelvatix.homeapp.networkmanagament.utils

import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A connected device's details give its signal level (with the level's icon) and its technical info. */
class DeviceSignalStrengthTest {

    /**
     * ignoreUnknownKeys lets the stray "extra" key be skipped instead of failing the decode.
     */
    private fun device(connectionType: Int, rssi: Int) = Json { ignoreUnknownKeys = true }.decodeFromString<DeviceDetails>(
        """{"deviceName":"Tablet","connectionType":$connectionType,"rssi":$rssi,"ipAddress":"lan-ip","ssid":"Home","mac":"aa:bb","extra":1}""",
    )

    @Test
    fun rssiIsLabelledByBandAndTheLabelPicksTheIcon() {
        val on24 = device(3, -65)
        assertEquals(DeviceSignalStrength.STRONG, DeviceSignalStrength.fromSignal(on24.getSignalStrength()))
        // The same -65 RSSI on connection type 5 gives the medium icon, while type 3 gave STRONG.
        assertEquals(R.drawable.ic_signal_strength_medium, DeviceSignalStrength.fromSignal(device(5, -65).getSignalStrength()).iconRes)
        assertEquals(DeviceSignalStrength.WEAK, DeviceSignalStrength.fromSignal(null))
        val info = on24.toTechnicalInfo()
        assertEquals(listOf("2.4 GHz", "Home", "lan-ip", "aa:bb"), listOf(info.band, info.networkName, info.ipv4Address, info.macAddress))
        assertEquals("6 GHz", device(7, -40).toTechnicalInfo().band)
    }
}
