/*
 * LinkState variant holding the Reason a BLE connection was disconnected.
 */
package ble

import no.nordicsemi.android.ble.ktx.state.ConnectionState.Disconnected.Reason

data class Disconnected(val reason: Reason) : LinkState()
