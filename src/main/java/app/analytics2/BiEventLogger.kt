/*
 * Records BI events and timings, sending each one as a Base64-encoded MTR log through LogUploader.
 * Unless remote config turns CANDOR off, each event is also queued on the BI event service.
 * Between startTimer and stopTimer, timers holds start times by name, and stopTimer turns the
 * elapsed time into a duration log and a "Performance" event. logEvent relies on the service's
 * scope, mutex, init status and pendingEvents list. Events that arrive before the service is
 * initialized wait in pendingEvents and are enqueued ahead of the next event once it is.
 */
package app.analytics2

import app.cache.ModuleFactories
import app.config.RemoteConfigProvider
import kotlinx.coroutines.launch
import com.google.android.gms.internal.mlkit_vision_barcode.eb_2
import app.json.Base64Encoder
import app.webview.logging.MapPutAllAction
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import kotlinx.serialization.json.Json
import com.pelvatix.vz_common_mw_lib.logger.bi.BIEventInitStatus
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.logger.bi.model.VZBIEvent
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequestType
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import kotlinx.coroutines.sync.Mutex as d_2
import statemap.EventQueue2

object BiEventLogger {
    /**
     * Start times in epoch milliseconds, keyed by timer name; starting the same name again
     * overwrites the earlier start.
     */
    val timers by lazy { HashMap<String, Long>() }
    val service by lazy { ModuleFactories(25).invoke() as EventQueue2 }

    fun getService() = service.first() as BiEventService

    fun startTimer(name: String) {
        timers[name] = System.currentTimeMillis()
    }

    /**
     * Any failure comes back as a failed Result instead of being thrown, and an unknown name logs
     * nothing but still returns the map. Example: a timer started at 1000 ms and stopped at 1250
     * ms gives 250, which is logged as a duration and sent as VZBIEvent(name, "250").
     */
    fun stopTimer(name: String) =
        runCatching {
            val value = timers
            if (value.containsKey(name)) {
                val time = System.currentTimeMillis() - value.getValue(name)
                logDuration(name, time)
                val event = VZBIEvent(name, time.toString())
                val properties = Json.encodeToString(VZBIEvent.serializer(), event)
                logEvent(Event("Performance", properties, timeStamp = System.currentTimeMillis()))
                // Removing the entry means a second stopTimer for the same name logs nothing.
                value.remove(name)
            }
            value
        }

    fun logEvent(event: Event) {
        val message = Json.encodeToString(Event.serializer(), event)
        val props = mutableMapOf("msg" to Base64Encoder.encode(message))
        val propsWriter = MapPutAllAction(props, 1)
        val log = Log(LogEventType.MTR)
        propsWriter.invoke(log.properties as MutableMap<Any?, Any?>)
        LogUploader.submit(log)

        val service = getService() as BiEventServiceImpl
        val candorEnabled = RemoteConfigProvider.get().getBoolean(listOf("bi_metrics", "candor_enabled"))
        // Only an explicit false stops the CANDOR path; a missing value (null) lets the event
        // through.
        if (candorEnabled != null && !candorEnabled) {
            service.logger.info("processEventOnCANDOR exception: CANDOR BI METRIC upload is disabled. Stop sending the event to CANDOR.")
        } else {
            service.scope.launch {
                val lock = service.mutex as d_2
                // The mutex keeps this flush and upload from interleaving with other holders of
                // the same lock, such as SessionResetLambda.
                lock.lock(null)
                try {
                    try {
                        if (service.initStatus.value == BIEventInitStatus.INITIALIZED) {
                            // Flush events queued before initialization finished
                            if (!service.pendingEvents.isEmpty()) {
                                // Queued events go in before the new one, so their original order
                                // is kept.
                                for (pending in service.pendingEvents) {
                                    service.enqueueEvent(pending)
                                }
                                service.pendingEvents.clear()
                            }
                            service.enqueueEvent(event)
                        } else {
                            // The event is queued even when init FAILED, and initialize() is then
                            // called.
                            service.pendingEvents.add(event)
                            if (service.initStatus.value == BIEventInitStatus.FAILED) {
                                service.initialize()
                            }
                        }
                    } catch (e: Exception) {
                        service.logger.error("processEventOnCANDOR=" + (e.message ?: ""))
                    } finally {
                        // Because this sits in finally, the check runs even when enqueuing threw;
                        // the HeartBeat upload fires only when eb_2.a() returns 10 or more.
                        if (eb_2.a() >= 10L) {
                            service.uploadBiEvents(CandorBatchRequestType.HeartBeat)
                        }
                    }
                } finally {
                    lock.unlock(null)
                }
            }
        }
    }

    /**
     * Uses the same Base64 msg property path as logEvent, but with a plain-text message and no
     * CANDOR step.
     */
    fun logDuration(name: String, duration: Long) {
        val message = "Total time taken: $name - $duration"
        val props = mutableMapOf("msg" to Base64Encoder.encode(message))
        val propsWriter = MapPutAllAction(props, 1)
        val log = Log(LogEventType.MTR)
        propsWriter.invoke(log.properties as MutableMap<Any?, Any?>)
        LogUploader.submit(log)
    }
}
