package com.pelvatix.vz_crsp_sdk_lib.common.logger.event

import kotlinx.coroutines.SupervisorJob
import io.ktor.http.HttpStatusCode
import io.ktor.http.HttpStatusCode as ApiStatus
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import app.crsp.log.CrspLogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import k1.o_2
import logging3.Logger2
import ss.LogTagFactory
import app.logs.LogUploader
import kotlinx.coroutines.launch

internal object LogEventBatcher {
    private val logger: Logger2 = Logger2().apply {
        delegate = LogTagFactory.create("CRSPLogEvent")
    }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val logs = w9_2.f<MutableList<CrspLogEvent>>(arrayListOf())

    private val batch = w9_2.f<MutableList<CrspLogEvent>>(arrayListOf())

    val lazyConfig = o_2.C<Any?>(29)

    suspend fun flush() {
        // move pending logs into the batch, then empty the pending list
        do {
            val current = batch.value
            current.addAll(logs.value)
        } while (!batch.compareAndSet(current, current))
        do {
            val current = logs.value
            current.clear()
        } while (!logs.compareAndSet(current, current))
        sendBatches()
    }

    fun enqueue(log: CrspLogEvent) {
        scope.launch { flush() }
        do {
            val current = logs.value
            current.add(log)
        } while (!logs.compareAndSet(current, current))
    }

    private suspend fun sendBatches() {
        try {
            // An empty batch returns before a model is built, so no upload is made.
            if (batch.value.isEmpty()) return

            // the batch is only cleared when the upload reports success
            do {
                val current = batch.value
                val loggersResult = CRSPLogsModel.fromLogs(current)
                // A failed upload leaves the events in the batch. Later flushes append new pending
                // events to it, so the next send retries them together.
                if (LogUploader().uploadLogs(loggersResult) == HttpStatusCode.OK.value) current.clear()
            } while (!batch.compareAndSet(current, current))
        } catch (e: Exception) {
            // Exceptions from building or uploading are logged, not rethrown, and uncleared events
            // stay in the batch. A null message logs an empty string.
            logger.error(e.message ?: "")
        }
    }
}
