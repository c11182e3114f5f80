/*
 * Implements several callback interfaces in one class, and each method casts arg1 to arg3 to the
 * types its branch expects, so a wrong combination fails with ClassCastException. a copies camera
 * transform info into the preview view's transform and redraws it. apply stores an event in
 * SQLite, runs a schema step, reads events from a cursor, or builds a metrics report, depending on
 * branch. execute stores an event through a branch-6 instance inside a transaction and then
 * schedules work. onComplete, attach and then respond to token, review, renderer, capture and
 * resource-version tasks.
 */
package app.dispatch2

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.camera.camera2.internal.a2_2
import androidx.camera.camera2.internal.f_2
import androidx.camera.camera2.internal.q_2
import androidx.camera.core.impl.CameraInternal as x_2
import androidx.camera.core.UseCase as y_2
import androidx.camera.core.j_2
import androidx.camera.core.r_2
import androidx.camera.core.t1_2
import androidx.camera.core.SurfaceRequest as u1_2
import androidx.camera.core.w_2
import androidx.camera.view.PreviewView.StreamState
import app.callbacks.DelegatingCallback
import app.callbacks.VersionInfo
import app.clock.WallClock
import app.dashboard.callbacks.ReviewEventProps
import app.encoding.PayloadEncoding
import app.eventbuilder.EventBuilder
import app.events.Destination
import app.events.EncodedBytes
import app.events.StoredEvent
import app.eventstore.EventStore
import app.eventstore.EventStoreAction
import app.eventstore.PersistedEvent
import app.eventstore.StoreConfig
import app.eventstore.StoreFunction
import app.feedback.AppFeedbackTracker
import app.fetch.SaveStep
import app.functions.IndexedFunction
import app.futures.FutureCompleter
import app.futures.FutureResolver
import app.guard.GuardedBlock
import app.home.HomeActivity
import app.home2.FbTokenSendCoroutine
import app.home2.HomeViewModel
import app.metrics.DroppedCount
import app.metrics.MetricsReport
import app.metrics.SourceMetrics
import app.metrics.StorageMetrics
import app.metrics.StorageStats
import app.metrics.TimeWindow
import app.preview.CaptureCallback
import app.preview.SelfRotatingImplementation
import app.preview.StreamStateObserver
import app.preview.SurfaceProviderImpl
import app.priority.PriorityCodes
import app.reports.ReportBuilder
import app.scheduling.EventScheduler
import app.slots.SlotBuilder
import app.support.ValueHolder
import app.tasks.ChainableTask
import app.tasks.TaskCompleteListener
import app.tasks.TaskContinuation
import app.tokens.TokenResult
import app.updates.ResourceUpdater
import app.updates.ResultHandler
import app.work.WorkScheduler
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import com.google.android.gms.internal.mlkit_vision_barcode.y8_2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_common_mw_lib.logger.event.EventLogger
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.Log as EventLog
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Ref
import com.google.android.gms.tasks.Tasks

/**
 * Shared callback whose behaviour is selected by [branch]; [arg1], [arg2] and [arg3]
 * hold the values captured for that behaviour.
 */
class TaskDispatcher(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val branch: Int
) : FutureResolver, t1_2, GuardedBlock, StoreFunction, TaskContinuation, TaskCompleteListener {

    override fun a(info: j_2) {
        val provider = arg1 as SurfaceProviderImpl
        val camera = arg2 as y_2
        val request = arg3 as u1_2

        Log.d("PreviewView", "Preview transformation info updated. $info")
        // isFrontOrExternal is true when lens facing is null or 0, and false for any other value.
        val lensFacing: Int? = camera.g().c()
        val isFrontOrExternal = if (lensFacing == null) {
            Log.w("PreviewView", "The lens facing is null, probably an external.")
            true
        } else if (lensFacing != 0) {
            false
        } else {
            true
        }
        val view = provider.view
        val previewTransform = view.transform
        val resolution = request.b
        Log.d("PreviewTransform", "Transformation info set: $info $resolution $isFrontOrExternal")
        // Every transform field is assigned before redraw, so the redraw works from one consistent
        // snapshot of the info.
        previewTransform.cropRect = info.a
        previewTransform.rotationDegrees = info.b
        val targetRotation = info.c
        previewTransform.targetRotation = targetRotation
        previewTransform.resolution = resolution
        previewTransform.frontFacing = isFrontOrExternal
        previewTransform.hasCameraTransform = info.d
        previewTransform.sensorToBufferTransform = info.e

        // With targetRotation -1, applyTransformInfo is always true. Otherwise it is true only
        // when the current implementation is a SelfRotatingImplementation.
        if (targetRotation != -1) {
            val implementation = view.implementation
            view.applyTransformInfo = implementation != null && implementation is SelfRotatingImplementation
        } else {
            view.applyTransformInfo = true
        }

        view.redraw()
    }

    override fun apply(input: Any?): Any? = when (branch) {
        6 -> {
            val store = arg1 as EventStore
            val indexedEvent = arg2 as StoredEvent
            val transportContext = arg3 as Destination
            val db = input as SQLiteDatabase

            // page_count times page_size gives the database file size in bytes. For example, 2,000
            // pages of 4,096 bytes is 8,192,000 bytes.
            val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
            val usedBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            val config = store.config

            // When the file has reached maxStorageBytes, the event is not written. A CACHE_FULL
            // drop is recorded in its own transaction, and -1 is returned in place of a row id.
            if (usedBytes >= config.maxStorageBytes) {
                store.inTransaction(a2_2(indexedEvent.transportName, Reason.CACHE_FULL, 1L, 4))
                -1L
            } else {
                // An existing transport_contexts row is reused. Otherwise a new row is inserted
                // with next_request_ms 0, and extras are added Base64-encoded only when present.
                val existingId: Long? = EventStore.findContextId(db, transportContext)
                val contextId: Long
                if (existingId != null) {
                    contextId = existingId
                } else {
                    val contentValues = ContentValues()
                    contentValues.put("backend_name", transportContext.backendName)
                    contentValues.put("priority", PriorityCodes.toCode(transportContext.priority))
                    contentValues.put("next_request_ms", 0)
                    val extras = transportContext.extras
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0))
                    }
                    contextId = db.insert("transport_contexts", null, contentValues)
                }

                val payload = indexedEvent.payload.bytes
                val maxBlobBytes = config.maxBlobBytes
                // A payload exactly maxBlobBytes long still counts as inline. A longer payload
                // stores an empty blob in events, and its bytes go to event_payloads.
                val inline = payload.size <= maxBlobBytes
                val values = ContentValues()
                values.put("context_id", contextId)
                values.put("transport_name", indexedEvent.transportName)
                values.put("timestamp_ms", indexedEvent.eventMillis)
                values.put("uptime_ms", indexedEvent.uptimeMillis)
                values.put("payload_encoding", indexedEvent.payload.encoding.name)
                values.put("code", indexedEvent.code)
                values.put("num_attempts", 0)
                values.put("inline", inline)
                values.put("payload", if (inline) payload else ByteArray(0))
                val eventId = db.insert("events", null, values)

                if (!inline) {
                    // Payloads too large to inline are stored in chunks in event_payloads.
                    val numBatches = Math.ceil(payload.size.toDouble() / maxBlobBytes).toInt()
                    for (i in 1..numBatches) {
                        val batch = Arrays.copyOfRange(
                            payload,
                            (i - 1) * maxBlobBytes,
                            Math.min(i * maxBlobBytes, payload.size)
                        )
                        val batchValues = ContentValues()
                        batchValues.put("event_id", eventId)
                        batchValues.put("sequence_num", i)
                        batchValues.put("bytes", batch)
                        db.insert("event_payloads", null, batchValues)
                    }
                }

                // Each metadata entry becomes one event_metadata row tied to eventId. Keys and
                // values are cast to String, so other types throw.
                for (entry in Collections.unmodifiableMap(indexedEvent.metadata).entries) {
                    ContentValues().apply {
                        put("event_id", eventId)
                        put("name", entry.key as String)
                        put("value", entry.value as String)
                    }.also {
                        db.insert("event_metadata", null, it)
                    }
                }
                eventId
            }
        }

        // The statement in arg2 runs before the arg3 query is read through EventStoreAction(store,
        // 2). After that, events with 16 or more attempts are deleted.
        7 -> {
            val store = arg1 as EventStore
            val _sql_addMetaCol = arg2 as String
            val _sql_updateLogEvents = arg3 as String
            val db: SQLiteDatabase = input as SQLiteDatabase
            db.compileStatement(_sql_addMetaCol).execute()
            EventStore.useCursor(db.rawQuery(_sql_updateLogEvents, null), EventStoreAction(store, 2))
            db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            null
        }

        // Each cursor row becomes a PersistedEvent added to the caller's list. Columns are read by
        // position: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding, 5 inline blob, 6
        // code, 7 inline flag.
        8 -> {
            val store = arg1 as EventStore
            val list = arg2 as MutableList<Any?>
            val transportContext = arg3 as Destination
            val resultSet = input as Cursor
            while (resultSet.moveToNext()) {
                val eventId = resultSet.getLong(0)
                val isInline = resultSet.getInt(7) != 0
                val eventBuilder = EventBuilder(4)
                eventBuilder.metadata = HashMap<Any?, Any?>()
                // A null transport name aborts the whole read with NullPointerException.
                eventBuilder.transportName = resultSet.getString(1) ?: throw NullPointerException("Null transportName")
                eventBuilder.eventMillis = resultSet.getLong(2)
                eventBuilder.uptimeMillis = resultSet.getLong(3)

                if (isInline) {
                    val payloadEncoding = resultSet.getString(4)
                    // A null encoding column falls back to EventStore.DEFAULT_ENCODING.
                    val encoding = if (payloadEncoding == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(payloadEncoding)
                    eventBuilder.setPayload(EncodedBytes(encoding, resultSet.getBlob(5)))
                } else {
                    val payloadEncoding = resultSet.getString(4)
                    val encoding = if (payloadEncoding == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(payloadEncoding)
                    // Chunks are requested ordered by sequence_num, so the joined payload matches
                    // the order in which branch 6 split it.
                    val payloadCursor = store.database().query(
                        "event_payloads", arrayOf("bytes"),
                        "event_id = ?", arrayOf(eventId.toString()), null, null,
                        "sequence_num"
                    )
                    // Assemble the event payload by concatenating the byte[]s returned by the cursor.
                    val payload = EventStore.useCursor(payloadCursor, IndexedFunction(22)) as ByteArray
                    eventBuilder.setPayload(EncodedBytes(encoding, payload))
                }
                // A null code column leaves the builder's code unset rather than 0.
                if (!resultSet.isNull(6)) {
                    eventBuilder.code = resultSet.getInt(6)
                }
                val event = eventBuilder.build()
                list.add(PersistedEvent(eventId, transportContext, event))
            }
            null
        }

        else -> {
            val store = arg1 as EventStore
            val hashMap = arg2 as MutableMap<String, MutableList<DroppedCount>>
            val builder = arg3 as ReportBuilder
            val cursor = input as Cursor
            // Rows are grouped by transport name into the caller-supplied map. A name seen again
            // appends to its existing list, and so does one that was already in the map before the
            // call.
            while (cursor.moveToNext()) {
                val transportName = cursor.getString(0)
                val reasonCode = cursor.getInt(1)
                // Default to "REASON_UNKNOWN" if there is no match
                val reason = when (reasonCode) {
                    Reason.REASON_UNKNOWN.a() -> Reason.REASON_UNKNOWN
                    Reason.MESSAGE_TOO_OLD.a() -> Reason.MESSAGE_TOO_OLD
                    Reason.CACHE_FULL.a() -> Reason.CACHE_FULL
                    Reason.PAYLOAD_TOO_BIG.a() -> Reason.PAYLOAD_TOO_BIG
                    Reason.MAX_RETRIES_REACHED.a() -> Reason.MAX_RETRIES_REACHED
                    Reason.INVALID_PAYLOD.a() -> Reason.INVALID_PAYLOD
                    Reason.SERVER_ERROR.a() -> Reason.SERVER_ERROR
                    else -> {
                        // A code with no matching Reason is logged and then counted as
                        // REASON_UNKNOWN, so no row is skipped.
                        y8_2.b(
                            reasonCode,
                            "SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                        )
                        Reason.REASON_UNKNOWN
                    }
                }
                val from = cursor.getLong(2)
                if (!hashMap.containsKey(transportName)) {
                    hashMap[transportName] = ArrayList()
                }
                hashMap[transportName]!!.add(DroppedCount(from, reason))
            }

            // Each transport name adds one SourceMetrics to builder.logSources, holding an
            // unmodifiable view of its drop list.
            for (entry in hashMap.entries) {
                val holder = ValueHolder(16)
                holder.first = entry.key
                holder.second = entry.value
                val sourceMetrics = SourceMetrics(holder.first as String, Collections.unmodifiableList(holder.second as List<*>))
                (builder.logSources as MutableList<Any?>).add(sourceMetrics)
            }

            val now = (store.clock as WallClock).now()
            val database = store.database()
            database.beginTransaction()
            // The window runs from the stored last_metrics_upload_ms up to now, as read from
            // store.clock. The read happens in a transaction that is always ended, and the cursor
            // is closed before the commit is marked.
            val timeWindow = try {
                val stateCursor = database.rawQuery(
                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    arrayOf<String>()
                )
                val window = try {
                    stateCursor.moveToNext()
                    TimeWindow(stateCursor.getLong(0), now)
                } finally {
                    stateCursor.close()
                }
                database.setTransactionSuccessful()
                window
            } finally {
                database.endTransaction()
            }
            builder.window = timeWindow

            val slotBuilder = SlotBuilder(25)
            // Storage use is measured again the same way as in branch 6, and is paired with
            // StoreConfig.DEFAULT's maxStorageBytes.
            val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
            val usedBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            val maxSizeBytes = StoreConfig.DEFAULT.maxStorageBytes
            slotBuilder.value = StorageStats(usedBytes, maxSizeBytes)
            builder.storage = StorageMetrics(slotBuilder.value as StorageStats)
            builder.namespace = store.nameSupplier.get() as String
            // Window, sources, storage and namespace must all be set on builder before this point,
            // since each is cast to a non-null type here.
            MetricsReport(
                builder.window as TimeWindow,
                Collections.unmodifiableList(builder.logSources as List<*>),
                builder.storage as StorageMetrics,
                builder.namespace as String
            )
        }
    }

    /**
     * Detaches the given StreamStateObserver from the preview view.
     */
    fun clearStreamObserver() {
        val provider = arg1 as SurfaceProviderImpl
        val observer = arg2 as StreamStateObserver
        val camera = arg3 as y_2

        val activeObserver = provider.view.streamObserverRef
        // The reference is cleared only while it still holds this observer, and only then is the
        // state set to IDLE. If another observer has replaced it, the loop stops and that observer
        // is left in place.
        do {
            if (activeObserver.compareAndSet(observer, null)) {
                observer.updateStreamState(StreamState.IDLE)
                break
            }
        } while (activeObserver.get() === observer)

        val pending = observer.pendingFuture
        // The pending future is cancelled without interrupting and then cleared, so a later detach
        // does not cancel it again.
        if (pending != null) {
            pending.cancel(false)
            observer.pendingFuture = null
        }

        // The observer is handed to the camera only after the local state has been reset.
        camera.l().l(observer)
    }

    /**
     * Logs at debug level only when the tag is loggable. It then writes the event through a
     * branch-6 instance inside one store transaction.
     */
    override fun execute(): Any? {
        val publisher = arg1 as EventScheduler
        val args = arrayOfNulls<Any>(3)
        val transportContext = arg2 as Destination
        val event = arg3 as StoredEvent
        val store = publisher.store as EventStore
        // The order of args matches the order of the %s placeholders: priority, name, destination.
        args[0] = transportContext.priority
        args[1] = event.transportName
        args[2] = transportContext.backendName
        val tag = "TRuntime." + "SQLiteEventStore"
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", *args))
        }
        (store.inTransaction(TaskDispatcher(store, event, transportContext, 6)) as Long).toLong()
        (publisher.workScheduler as WorkScheduler).schedule(transportContext, 1, false)
        // Scheduling happens after the write, so the scheduled work for this destination can find
        // the stored event.
        return null
    }

    override fun onComplete(task: Task<*>) {
        when (branch) {
            11 -> {
                val prevFbToken = arg2 as Ref.ObjectRef<String?>
                val homeViewModel = arg3 as HomeViewModel
                // runCatching turns a failed task, or a result that is not a TokenResult, into a
                // logged error instead of a throw.
                val res = runCatching {
                    (task.result as TokenResult).token
                }

                // The new token is saved in prevFbToken before the send coroutine is launched with
                // it.
                res.onSuccess { token ->
                    prevFbToken.element = token
                    homeViewModel.logger.info("registerCamelNotification received new token from FirebaseSDK")
                    AppUtils2.launch(homeViewModel, FbTokenSendCoroutine(homeViewModel, token, null))
                }

                res.exceptionOrNull()?.let {
                    homeViewModel.logger.error("FirebaseInstallations-getToken() failed with exception: $it")
                }
            }

            else -> {
                var activity = arg1 as HomeActivity
                var manager = arg2 as ReviewManager
                var appFeedbackTracker = arg3 as AppFeedbackTracker
                // When task.k() is true, the review is marked as shown before its flow is
                // launched. Completion of the flow goes to DelegatingCallback.
                if (task.k()) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result as ReviewInfo
                    appFeedbackTracker.onReviewShown()
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addCompleteListener(DelegatingCallback(activity, appFeedbackTracker))
                    // Both paths send an MTR event and differ only in the ReviewEventProps code:
                    // 22 after a launch, 23 after a failure.
                    val props = ReviewEventProps(22)
                    val log = EventLog(LogEventType.MTR)
                    props.invoke(log.props)
                    EventLogger.send(log)
                } else {
                    val props = ReviewEventProps(23)
                    val log = EventLog(LogEventType.MTR)
                    props.invoke(log.props)
                    EventLogger.send(log)
                    // A task without an exception logs "null" as the message.
                    activity.logger.info("Review request failed: ${task.exception?.message}")
                }
            }
        }
    }

    /**
     * Neither branch completes the future here; it is passed to work that completes it later. The
     * returned string only labels the pending operation.
     */
    override fun attach(completer: FutureCompleter): String {
        return when (branch) {
            0 -> {
                val renderer = arg1 as GlRendererHost
                val surface = arg2 as w_2
                val config = arg3 as RendererConfig
                // Renderer setup is submitted with the surface, config and completer, so the
                // completer is resolved when that job finishes.
                renderer.submit(q_2(4, renderer, surface, config, completer), f_2(3))
                "Init GlRenderer"
            }

            else -> {
                val captureTarget = arg2 as r_2
                val callbacks = arg3 as MutableList<Any?>
                // The callback is added to the shared list before it is registered with
                // captureTarget, so it is already tracked when a capture result arrives.
                val captureCallback = CaptureCallback(completer, captureTarget)
                callbacks.add(captureCallback)
                (captureTarget as x_2).k(com.dorrotro.android.client.appsdk.adaptive.signup.j_2.h(), captureCallback)
                "waitForCaptureResult"
            }
        }
    }

    /**
     * Returns a task that resolves to false when nothing is downloaded. Otherwise it returns the
     * chained download, save and result-handling task.
     */
    override fun then(task: Task<*>): Any? {
        val updater = arg1 as ResourceUpdater
        val previousInfoTask: Task<*> = arg2 as Task<*>
        val currentInfoTask: Task<*> = arg3 as Task<*>

        val result: ChainableTask
        // A failed previousInfoTask, or one whose result is null, skips the update entirely.
        if (previousInfoTask.k() && previousInfoTask.result != null) {
            val currentVersionInfo = previousInfoTask.result as VersionInfo
            // The download is skipped only when currentInfoTask succeeded with a non-null
            // VersionInfo whose version equals the previous one. Any failure there still leads to
            // a download.
            if (currentInfoTask.k()) {
                val latestVersionInfo = currentInfoTask.result as VersionInfo?
                if (latestVersionInfo != null && currentVersionInfo.version.equals(latestVersionInfo.version)) {
                    // Version unchanged, nothing to update.
                    return Tasks.forResult(false)
                }
            }

            // Download resource file & save it to disk
            val fetcher = updater.fetcher
            val download = com.airbnb.lottie.f_2(4, fetcher, currentVersionInfo)
            val executor = fetcher.executor
            // The fetch and SaveStep both run on the fetcher's executor. ResultHandler then runs
            // on the updater's executor with the saved result.
            val fetchedDataTask = Tasks.call(executor, download).thenRunTask(executor, SaveStep(fetcher, currentVersionInfo))
            result = fetchedDataTask.thenContinue(updater.executor, ResultHandler(updater))
        } else {
            result = Tasks.forResult(false)
        }
        return result
    }
}
