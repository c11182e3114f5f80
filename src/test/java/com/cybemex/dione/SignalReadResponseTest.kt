/*
 * Checks that a SignalReadResponse given raw bytes through onDataReceived reports the parsed
 * fields through getSignalData, and that an empty read leaves that result null. Each test builds
 * its own response, so no state carries over between them.
 */
package com.cybemex.dione

import android.app.Application
import android.bluetooth.BluetoothAdapter
import no.nordicsemi.android.ble.data.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 5G signal read from the gateway over GATT: the text before the first line break is JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignalReadResponseTest {

    /**
     * onDataReceived takes a device, so one is built from the default adapter; nothing is asserted
     * about it.
     */
    private val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")

    @Test
    fun parsesTheFirstLineOfTheReadValue() {
        val response = SignalReadResponse()
        val text = "{\"RSRP\":\"-95\",\"SINR\":\"12\",\"LEDNumberOfBars\":\"3\"}\ntrailing bytes"

        response.onDataReceived(device, Data(text.toByteArray()))

        val signal = response.getSignalData()!!
        assertEquals("-95", signal.rsrp)
        assertEquals("12", signal.sinr)
        assertEquals("3", signal.ledNumberOfBars)
        // PCI is not in the JSON, so the field is expected to stay null rather than fail the
        // parse.
        assertNull(signal.pci)
    }

    @Test
    fun anEmptyReadLeavesNoSignal() {
        val response = SignalReadResponse()

        response.onDataReceived(device, Data(ByteArray(0)))

        assertNull(response.getSignalData())
    }
}
