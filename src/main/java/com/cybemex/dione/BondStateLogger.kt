/*
 * Logs each bond state it receives under the DIONE_BLE tag, and can be passed directly wherever a
 * suspend (BondState) -> Unit callback is expected.
 */
package com.cybemex.dione

import ble.BondState
import ble.Bonded
import ble.Bonding
import ble.NotBonded
import com.cybemex.dione.common.Helper

class BondStateLogger : suspend (BondState) -> Unit {

    override suspend fun invoke(bondState: BondState) {
        var message: String
        Helper.L.d("BondState: $bondState", TAG)
        // The three known states get a second, readable message; any other BondState is logged
        // only by the line above.
        when (bondState) {
            NotBonded -> {
                message = "Device was not connected or is not bonded."
                Helper.L.d(message, TAG)
            }

            Bonding -> {
                message = "Device bonding has started."
                Helper.L.d(message, TAG)
            }

            Bonded -> {
                message = "Device is bonded."
                Helper.L.d(message, TAG)
            }

            else -> {}
        }

    }

    companion object {
        private const val TAG = "DIONE_BLE"
    }
}
