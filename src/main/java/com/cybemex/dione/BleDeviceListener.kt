/*
 * Reacts to BLE connection callbacks for one BleDevice on behalf of a SetupViewModel. Most events
 * are only logged, disconnects are routed by reason code to retry, give-up or handler logic, and
 * readiness marks the device connected and feeds its status flow to the model. Deferred work goes
 * to i9_2.m together with the model's viewModelScope.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import no.nordicsemi.android.ble.observer.ConnectionObserver as b_2
import kotlinx.coroutines.flow.launchIn

class BleDeviceListener(
    private val model: SetupViewModel,
    private val device: BleDevice,
) : b_2 {
  override fun onDeviceConnected(device: BluetoothDevice) {
        Helper.L.d("onDeviceConnected: $device",
          "DIONE_BLE"
        )
      
  }
  
  override fun onDeviceConnecting(device: BluetoothDevice) {
        Helper.L.d("onDeviceConnecting: $device",
          "DIONE_BLE"
        )
      
  }
  
  override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        // Reason 0 with the manager reporting not connected allows one retry, and the ready flag
        // serves as the retry marker. Example: the first such disconnect finds ready false, sets
        // it true and retries; the next finds it true, navigates to continue-without-connecting
        // and clears it. A null manager skips both, since null == false is false.
        when(reason) {
            0 -> {
                val vm = model
                if (vm.getManager()?.isConnected() == false) {
                    if (!vm.isReady()) {
                        vm.setReady(true)
                        i9_2.m(vm.viewModelScope, Dispatchers.IO, null, { DeviceDisconnectRetryCoroutine(this@BleDeviceListener.device, reason).connectAgain() }, 2)
                    } else {
                        vm.navigateWith(ConnectionState.getBleContinueWithoutConnectingState())
                        vm.setReady(false)
                    }
                }
            }
            1 -> i9_2.m(model.viewModelScope, Dispatchers.IO, null, { DeviceDisconnectHandler(model).onDeviceDisconnected() }, 2)
            // Reason 2 retries every time without touching the ready flag.
            2 -> i9_2.m(model.viewModelScope, Dispatchers.IO, null, { DeviceDisconnectRetryCoroutine(this@BleDeviceListener.device, reason).connectAgain() }, 2)
            else -> {
                Helper.L.d("onDeviceDisconnected(): Device has disconnected: $device, reason: $reason",
                  "DIONE_BLE")
            }
        }
      
  }
  
  override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Helper.L.d("onDeviceDisconnecting: $device",
          "DIONE_BLE"
        )
      
  }
  
  override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
      Helper.L.d("onDeviceFailedToConnect: $device, reason: $reason",
        "DIONE_BLE"
      )
    
  }
  
  override fun onDeviceReady(device: BluetoothDevice) {
        Helper.L.d("onDeviceReady: $device", "DIONE_BLE")
        i9_2.m(model.viewModelScope, null, null, { this@BleDeviceListener.device.markConnected() }, 3)
        model.getManager()
        val statusFlow = this.device.statusFlow()
        val collector = ConnectionStateCollector(model)
        // Each onDeviceReady call starts another collection that runs until viewModelScope is
        // cancelled.
        statusFlow.onEach(collector).launchIn(model.viewModelScope)
    
  }
}
