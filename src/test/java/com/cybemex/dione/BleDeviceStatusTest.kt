/*
 * Checks that a BleDevice's statusFlow starts at Disconnected, reports Connected after
 * finishPairing and reports Disconnected again after resetPairing. Each assertion collects
 * statusFlow afresh with first, so it reads the status current at that moment.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import org.robolectric.RuntimeEnvironment
import ble.Connected
import ble.Disconnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The link state the gateway connection reports to its collectors while pairing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BleDeviceStatusTest {

    private fun device(): BleDevice {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val gateway = manager.adapter.getRemoteDevice("00:11:22:33:44:55")
        // The Unconfined dispatcher runs the device's coroutines in the calling thread until they
        // first suspend, so no extra dispatcher needs to be driven.
        return BleDevice(context, CoroutineScope(Dispatchers.Unconfined), gateway, "123456")
    }

    @Test
    fun pairingMovesTheLinkStateFromDisconnectedToConnected() = runBlocking {
        val device = device()
        assertTrue(device.statusFlow().first() is Disconnected)

        device.finishPairing()
        // Publishes snapshot state writes made outside composition, so observers of that state see
        // the change. withTimeout turns a Connected that never arrives into a failure instead of a
        // hang.
        Snapshot.sendApplyNotifications()
        assertEquals(Connected, withTimeout(2000) { device.statusFlow().first { it is Connected } })

        device.resetPairing()
        Snapshot.sendApplyNotifications()
        assertTrue(withTimeout(2000) { device.statusFlow().first() } is Disconnected)
    }
}
