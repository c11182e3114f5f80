/*
 * Handles Bluetooth pairing-request broadcasts for the device held by the BleDevice handler, sets
 * that device's PIN automatically, then stops further delivery of the ordered broadcast to other
 * receivers.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cybemex.dione.common.Helper

class PairingRequestReceiver(private val pairingHandler: BleDevice) : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.action, ignoreCase = true)) {
      // Int.MIN_VALUE marks a missing variant, which never passes the variant check below.
      val type = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Int.MIN_VALUE)
      val bluetoothDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
      val name = bluetoothDevice?.name ?: ""
      // Variant 0 asks for a PIN; answer it for the device being paired
      if (type == 0 && name.equals(pairingHandler.getDevice().name, ignoreCase = true)) {
        // The handler's pairing state is reset first and marked finished only after setPin
        // returns, whatever its result.
        pairingHandler.resetPairing()
        val device = pairingHandler.getDevice()
        val bytes = pairingHandler.getPin().toByteArray(Charsets.UTF_8)
        val result = device.setPin(bytes)
        Helper.L.d("Set the pin during pairing status: " + result, "DIONE_BLE")
        pairingHandler.finishPairing()
        abortBroadcast()
      }
    }
  }
}
