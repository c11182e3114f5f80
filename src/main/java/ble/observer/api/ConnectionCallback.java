/*
 * Listener for the stages of a Bluetooth device connection: connecting, connected or failed with a
 * reason code, ready, disconnecting, and disconnected with a reason code.
 */
package ble.observer.api;

import android.bluetooth.BluetoothDevice;

public interface ConnectionCallback {

    void onDeviceConnecting(final BluetoothDevice device);

    void onDeviceConnected(final BluetoothDevice device);

    void onDeviceFailedToConnect(final BluetoothDevice device, final int reason);

    void onDeviceReady(final BluetoothDevice device);

    void onDeviceDisconnecting(final BluetoothDevice device);

    void onDeviceDisconnected(final BluetoothDevice device, final int reason);
}
