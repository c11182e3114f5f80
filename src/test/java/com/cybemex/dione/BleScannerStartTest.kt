package com.cybemex.dione

import android.app.Application
import android.bluetooth.BluetoothManager
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scan that cannot start ends the wait with its failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleScannerStartTest {

    @Test
    fun scanThatCannotStartFailsInsteadOfWaiting() {
        val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
        // With Bluetooth off and no always-on LE scanning the adapter has no LE scanner, so
        // starting the scan throws.
        shadowOf(adapter).setEnabled(false)
        shadowOf(adapter).setBleScanAlwaysAvailable(false)
        val scanner = BleScanner(adapter, object : DioneRepository {}, java.lang.reflect.Proxy.newProxyInstance(
            BleInfoApi::class.java.classLoader, arrayOf(BleInfoApi::class.java)) { _, _, _ -> null } as BleInfoApi)
        val failure = runCatching { runBlocking { withTimeout(5000L) { scanner.startScan("gateway") } } }.exceptionOrNull()
        assertNotNull(failure)
        assertFalse(failure is TimeoutCancellationException)
    }
}
