/*
 * Koin definition factory that builds a BleScanner from the BluetoothAdapter, DioneRepository and
 * BleInfoApi resolved in the given scope; the parameters holder is not read.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BluetoothFactory: Function2<Scope, ParametersHolder, BleScanner> {
    override fun invoke(scopeArg0: Scope, paramsArg1: ParametersHolder): BleScanner {
        return BleScanner(
            scopeArg0.get<BluetoothAdapter>(),
            scopeArg0.get<DioneRepository>(),
            scopeArg0.get<BleInfoApi>()
        )
    }
}
