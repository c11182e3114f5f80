/*
 * Callback contract that reports when a Bluetooth device needs bonding, has bonded, or failed to
 * bond.
 */
package ble.observer.api;

import android.bluetooth.BluetoothDevice;

public interface BondingCallback {

    void onBondingRequired(final BluetoothDevice device);

    void onBonded(final BluetoothDevice device);

    void onBondingFailed(final BluetoothDevice device);
}
