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
import app.crsp.log.flushPending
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
        // take the pending list, leaving an empty one in its place, then move its logs into the batch
        var pending: MutableList<CrspLogEvent>
        do {
            pending = logs.value
        } while (!logs.compareAndSet(pending, arrayListOf()))
        do {
            val current = batch.value
            current.addAll(pending)
        } while (!batch.compareAndSet(current, current))
        sendBatches()
    }

    fun enqueue(log: CrspLogEvent) {
        // under the batcher's mutex, as the other flushes, so two flushes never share the batch at once
        scope.launch { flushPending() }
        // a new list with the log replaces the pending one, so a list that a flush took never changes
        do {
            val current = logs.value
        } while (!logs.compareAndSet(current, (current + log).toMutableList()))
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
