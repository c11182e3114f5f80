/*
 * Runs a BLE info fetch for a BleViewModel: it builds a flow from the scanner and the view model's
 * extra parameters, then forwards each emission back to the view model.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class FetchWithParamsJob(private val owner: BleViewModel) {

    @JvmSynthetic
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        // Throws ClassCastException unless the repository is a BleScanner.
        var bleScanner = owner.repository as BleScanner
        val params = owner.extraParameters
        val collector = BleInfoFlowCollector(bleScanner, params)
        // A cold flow, so the collector only runs once collect is called below.
        val wrapped = flow<Any?> { collector(this) }
        val forwarder = BleInfoStateForwarder(owner)
        wrapped.collect(forwarder as FlowCollector<Any?>)
    }
}
