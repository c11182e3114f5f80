package com.cybemex.dione

import app.work.h_2

internal class FetchWithParamsJob(private val owner: BleViewModel) {

    @JvmSynthetic
    suspend fun invokeSuspend() {
        var bleScanner = owner.repository as BleScanner
        val params = owner.extraParameters
        val collector = BleInfoFlowCollector(bleScanner, params, null)
        val wrapped = h_2(collector)
        val forwarder = BleInfoStateForwarder(owner)
        wrapped.c(forwarder)
    }
}
