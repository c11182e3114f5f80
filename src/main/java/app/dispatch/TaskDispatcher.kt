/*
 * Routes callbacks from many unrelated interfaces onto one untyped target object: subtitle cue
 * writing, track selection, FLAC seeking, Firebase and DataTransport storage, task continuations,
 * and several dashboard screens. Each instance holds only a kind number and a target. Each method
 * first casts target to the type that its callback needs. Methods that serve several uses branch
 * on kind, and any number they do not match falls to their else branch. The constructor caller
 * must pair kind and target correctly, because a mismatch surfaces as a ClassCastException at the
 * first cast, not at construction.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.internal.h_2
import androidx.media3.common.Format as b_2
import com.google.firebase.installations.InstallationTokenResult as InstallationToken
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics as DroppedEventMetrics
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2
import com.google.android.gms.tasks.Task
import com.google.common.collect.h1_2
import com.google.common.collect.j0_2
import com.google.common.collect.m0_2
import com.dorrotro.android.client.extension.PlayIntegrity
import com.dorrotro.android.client.utils.Logger
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressHomeNameUpdateDialogFragment
import com.pelvatix.homeapp.app.dashboard.fragments.AllVideoTipsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverDevicesBottomSheet
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.ToggleListener
import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipItem
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupDeferred
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupEnd
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupFailure
import com.pelvatix.vz_common_mw_lib.telvilia.TelviLiaExitCode
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import app.crashlytics.CrashlyticsLogger
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent as NativeComponent
import crashlytics.NativeComponentProxy
import deferred.DeferredHandler
import com.google.firebase.inject.Provider
import devicediscovery.DiscoverDevicesViewModel
import app.devices.DeviceDetailsCallback as DeviceDetailsListener
import app.discovery.VideoTipListener
import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata
import extractor.TimeToSampleConverter
import functions.QueryFunction
import com.google.firebase.installations.InstallationTokenResult as TokenResult
import app.json.JsonCodec
import androidx.media3.common.util.Util as MediaUtil
import app.consumers.ValueConsumer
import messaging.IntentReleaser
import messaging.PendingRequest
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import persistence.EventStore
import persistence.StoreFunction
import results.ActivityResultListener
import scheduling.Uploader
import scheduling.WorkInitializer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters as SelectorParameters
import selection.TrackInfo
import selection.TrackInfoFactory
import app.session2.SessionManager
import app.equipment.router.SelfSetupLauncher
import com.cybemex.dione.SetupViewModel
import app.analytics.AnalyticsHelper
import androidx.media3.extractor.text.CueEncoder
import subtitles.CueWriter
import subtitles.EncodedSample
import androidx.media3.extractor.text.CuesWithTiming as TimedCues
import synchronization.CriticalSection
import tasks.TaskCompleteListener
import app.tasks.TaskContinuation
import com.google.android.gms.tasks.RuntimeExecutionException as TaskExecutionException
import com.google.android.gms.tasks.OnFailureListener as TaskFailureListener
import tasks.TaskImpl
import tasks.TaskSuccessContinuation
import androidx.media3.common.TrackGroup as TrackSet
import com.google.android.datatransport.runtime.TransportContext as EventContext
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo as CodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil as CodecUtil
import app.dashboard.callbacks.DiscoverResultHandler
import app.telvilia.TelviLiaSession
import app.equipment.router.WpsViewModel
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import androidx.navigation.fragment.findNavController
import com.google.android.gms.tasks.Tasks

/**
 * Forwards the callbacks of several interfaces to [target].
 *
 * @param kind Selects the behaviour of callbacks that several uses share.
 * @param target The object on which the callbacks act.
 */
class TaskDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : ScoreProvider, TrackInfoFactory,
    TimeToSampleConverter, ValueConsumer, CriticalSection, DeferredHandler, TaskContinuation, TaskCompleteListener,
    TaskSuccessContinuation, TaskFailureListener, ToggleListener, DeviceDetailsListener, VideoTipListener,
    ActivityResultListener, app.exception.Describable {

    /**
     * Delegated target method, as described by the [DeviceDetailsListener] interface.
     */
    override fun onDeviceDetails(details: DeviceDetails) {
        // Pops the sheet off the navigation back stack first, then publishes the chosen device to
        // the sheet's view model.
        val sheet = target as DiscoverDevicesBottomSheet
        sheet.findNavController().popBackStack()
        val value = sheet.viewModelLazy.value as DiscoverDevicesViewModel
        // A null MAC becomes an empty string, so observers of deviceSelected always get a non-null
        // value, wrapped in a ConsumableEvent.
        val mac = details.mac ?: ""
        val event = ConsumableEvent(mac)
        value.deviceSelected.setValue(event)
    }

    /**
     * Delegated target method, as described by the [ValueConsumer] interface.
     */
    override fun accept(o: Any?) {
        // Kind 4 encodes and stores subtitle samples on a CueWriter. Every other kind passes the
        // timed cues unchanged to the target's y method.
        when (this.kind) {
            4 -> {
                val writer = target as CueWriter
                val event = o as TimedCues
                val presentationTimeUs = event.startTimeUs
                // The encoded bytes carry the cues together with their duration, and the sample is
                // stamped with the cue start time.
                val content = CueEncoder().encode(event.cues, event.durationUs)
                val mediaSample = EncodedSample(presentationTimeUs, content)
                val item = writer.samples
                // The sample is always appended to writer.samples, even when the check below keeps
                // it from being written now.
                item.add(mediaSample)
                val timeUs = writer.seekTimeUs
                // Writes immediately only when seekTimeUs holds the sentinel shown or the cue
                // starts at or after it. Example: seekTimeUs 5000000 and startTimeUs 4000000 means
                // the sample is stored but not written.
                if (timeUs == -9223372036854775807L || event.startTimeUs >= timeUs) {
                    writer.writeSample(mediaSample)
                }
            }
            else -> {
                val builder = target as j0_2<Any>
                val event = o as TimedCues
                builder.y(event)
            }
        }
    }

    /**
     * Delegated target method, as described by the [TrackInfoFactory] interface.
     */
    override fun createSampleSources(
        rendererIndex: Int, trackSet: TrackSet, support: IntArray): h1_2<*> {
        val parameters = this.target as SelectorParameters
        // Builds one TrackInfo per track in the group, pairing track i with support[i], so support
        // needs at least trackSet.length entries. Example: three tracks give indices 0, 1 and 2.
        val b = m0_2.w<TrackInfo>()
        for (i in 0 until trackSet.length) {
            b.y(TrackInfo(rendererIndex, trackSet, i, parameters, support[i]))
        }
        return b.D()
    }

    /**
     * Delegated target method, as described by the [ActivityResultListener] interface.
     */
    override fun onSelfInstallResult(o: Any?) {
        val homeFragment = target as HomeFragment
        val result = o as ActivityResult
        val logTag = homeFragment.logTag
        // The raw result code is logged before branching. A code other than 100, 200 or 300
        // produces only this log line and nothing else.
        homeFragment.logger.error("** $logTag: getSelfInstallSDKResult(): resultCode = ${result.resultCode} **")

        when (result.resultCode) {
            100 -> {
                homeFragment.logger.error("** $logTag: getSelfInstallSDKResult(): resultCode = WB_SELF_SETUP_SUCCESS **")
                val userInfo = AnalyticsHelper.buildUserInfo()
                // All three outcome events serialize the same six fields: five from buildUserInfo
                // plus the current TelviLiaSession.soeSessionID. Only the event name and payload
                // type differ.
                AnalyticsHelper.logEvent(
                    "setup_end",
                    JsonCodec.Default.encodeToString(
                        BITelviLiaSetupEnd.Companion.serializer(),
                        BITelviLiaSetupEnd(
                            userInfo.userId,
                            userInfo.mtn,
                            userInfo.lob,
                            userInfo.routerModel,
                            userInfo.timestamp,
                            TelviLiaSession.soeSessionID
                        )
                    )
                )

                // Resolves the lazily created launcher
                homeFragment.selfSetupLauncherLazy.value as SelfSetupLauncher
                // Success is reported to the session before any follow-up setup begins.
                TelviLiaSession.reportEndSelfSetup(TelviLiaExitCode.RESULT_SUCCESS)

                val isUpgradeZero = AppUtils.isUpgradeZero()

                // When isUpgradeZero is false, the first device that is self-setup capable and
                // whose isSetupComplete is exactly false gets a WPS setup. A null isSetupComplete
                // does not match. When isUpgradeZero is true, completion is signalled directly.
                if (!isUpgradeZero) {
                    // A candidate is a self-setup capable device whose setup is not complete yet.
                    val device = SessionManager.currentBootUp()?.devices?.find { it.isSelfSetupCapable() && it.isSetupComplete == false }
                    // If no device matches, the success branch ends after reporting and logging.
                    if (device != null) {
                        (homeFragment.wpsViewModelLazy.value as WpsViewModel).startSetup(
                            device,
                            homeFragment.dashboardViewModel.value,
                            homeFragment.setupViewModelLazy.value as SetupViewModel
                        )
                    }
                } else {
                    homeFragment.onTelviLiaSetupComplete(true)
                }
            }
            200 -> {
                // The failure branch only logs, records setup_failure and reports RESULT_FAILURE.
                // It starts no retry or follow-up setup.
                homeFragment.logger.warn("** $logTag: getSelfInstallSDKResult(): WB_SELF_SETUP_FAIL **")
                val userInfo = AnalyticsHelper.buildUserInfo()
                AnalyticsHelper.logEvent(
                    "setup_failure",
                    JsonCodec.Default.encodeToString(
                        BITelviLiaSetupFailure.Companion.serializer(), BITelviLiaSetupFailure(
                            userInfo.userId,
                            userInfo.mtn,
                            userInfo.lob,
                            userInfo.routerModel,
                            userInfo.timestamp,
                            TelviLiaSession.soeSessionID
                        )
                    )
                )
                TelviLiaSession.reportEndSelfSetup(TelviLiaExitCode.RESULT_FAILURE)
            }
            300 -> {
                // The abandoned case is recorded under the event name setup_deferred and reported
                // as RESULT_ABANDON.
                homeFragment.logger.error("** $logTag: getSelfInstallSDKResult(): WB_SELF_SETUP_ABANDONED **")
                val userInfo = AnalyticsHelper.buildUserInfo()
                AnalyticsHelper.logEvent(
                    "setup_deferred",
                    JsonCodec.Default.encodeToString(
                        BITelviLiaSetupDeferred.Companion.serializer(),
                        BITelviLiaSetupDeferred(
                            userInfo.userId,
                            userInfo.mtn,
                            userInfo.lob,
                            userInfo.routerModel,
                            userInfo.timestamp,
                            TelviLiaSession.soeSessionID
                        )
                    )
                )
                TelviLiaSession.reportEndSelfSetup(TelviLiaExitCode.RESULT_ABANDON)
            }
        }
    }

    /**
     * Delegated target method, as described by the [DeferredHandler] interface.
     */
    override fun onNativeComponentReady(provider: Provider<*>) {
        val proxy = target as NativeComponentProxy
        // The debug message is written only when debug logging is enabled for the
        // FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }

        // The provider's value is cast and stored in proxy.component, so the proxy holds the
        // native component from this point on.
        val component = provider.get() as NativeComponent
        proxy.component.set(component)
    }

    /**
     * Delegated target method, as described by the [CriticalSection] interface.
     */
    override fun run(): Any? {
        // Kinds 9, 10 and 11 run work on an EventStore inside a transaction. Any other kind
        // schedules stored contexts through a WorkInitializer.
        when (this.kind) {
            9 -> {
                val store = target as EventStore
                // The cutoff is the current clock time minus the configured clean-up age. Example:
                // time 1000000 and cleanUpAgeMs 600000 give a cutoff of 400000.
                val cutoff = store.clock.getTime() - store.config.cleanUpAgeMs
                // The transaction result is cast to Int and returned to the caller.
                return store.inTransaction(h_2(store, cutoff, 2)) as Int
            }
            10 -> {
                val store = (target as Uploader).eventStore
                // The transaction's result is discarded, and this kind always returns null.
                store.inTransaction(StoreFunction(store, 0))
                return null
            }
            11 -> {
                val store = target as EventStore
                val builder = DroppedEventMetrics.newBuilder()
                // The grouping map is built fresh on each call, so totals from earlier calls never
                // carry over.
                val map = HashMap<String, MutableList<LogEventDropped>>()
                // The dropped counts are grouped by log source; a reason number that is not known
                // counts as REASON_UNKNOWN.
                return store.inTransaction { db ->
                    db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf()).use { cursor ->
                        while (cursor.moveToNext()) {
                            // Matches the stored reason number against each enum constant's
                            // number. Example: a stored number that matches no constant is counted
                            // as REASON_UNKNOWN.
                            val reason = LogEventDropped.Reason.values().firstOrNull { it.number == cursor.getInt(1) }
                                ?: LogEventDropped.Reason.REASON_UNKNOWN
                            // Rows are grouped by log source, and each row adds one
                            // LogEventDropped entry under its source.
                            map.getOrPut(cursor.getString(0)) { ArrayList() }
                                .add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build())
                        }
                    }
                    // HashMap iteration order decides the order of log sources in the metrics. An
                    // empty table yields metrics with no log source entries.
                    for ((source, dropped) in map) {
                        builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(source).setLogEventDroppedList(dropped).build())
                    }
                    builder.build()
                } as DroppedEventMetrics
            }
            else -> {
                // Each event context returned by the query is scheduled once, with the arguments 1
                // and false.
                val initializer = target as WorkInitializer
                val store = initializer.store
                @Suppress("UNCHECKED_CAST")
                for (context in store.inTransaction(QueryFunction(14)) as Iterable<EventContext>) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Delegated target method, as described by the [TimeToSampleConverter] interface.
     */
    override fun timeUsToSample(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Converts microseconds to a sample index and clamps it to the range 0 to totalSamples
        // minus 1. Example: 500000 µs at 44100 Hz gives 22050. With 10000 total samples, the
        // result is clamped to 9999.
        return MediaUtil.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Delegated target method, as described by the [TaskCompleteListener] interface.
     */
    override fun onComplete(task: Task<Any?>) {
        // Kind 20 releases the intent and kind 21 completes the pending request with a null
        // result. Any other kind cancels the scheduled future without interrupting a run already
        // in progress. The task's own outcome is ignored.
        when (this.kind) {
            20 -> {
                IntentReleaser.release(target as Intent)
            }
            21 -> {
                val request = target as PendingRequest
                request.resultSource.setResult(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Delegated target method, as described by the [ScoreProvider] interface.
     */
    override fun supportsFormat(o: Any?): Int {
        val format = target as b_2
        val codecInfo = o as CodecInfo

        // A codec qualifies when its MIME type equals the format's sample MIME type or the
        // alternative MIME type for that format.
        val mime = format.sampleMimeType
        val codecMime = codecInfo.mimeType
        val canDecode = if (codecMime.equals(mime) || codecMime.equals(
                CodecUtil.getAlternativeCodecMimeType(
                    format
                )
            )
        ) {
            // Returns 1 only when the MIME type matches and the codec accepts the format.
            // Otherwise it returns 0. Example: an audio codec offered a video format returns 0
            // without the support check being reached.
            if (codecInfo.isFormatSupported(format)) {
                1
            } else {
                0
            }
        } else {
            0
        }
        return canDecode
    }

    /**
     * Delegated target method, as described by the [ToggleListener] interface.
     */
    override fun onToggle(z: Boolean) {
        val fragment = target as MultiAddressHomeNameUpdateDialogFragment
        // True hides the bottom view (GONE) and false shows it (VISIBLE).
        if (z) {
            val binding = fragment.binding
            // When the binding or its bottom view is null, the toggle has no effect.
            if (binding != null) {
                val bottomView = binding.bottomView
                if (bottomView != null) {
                    bottomView.setVisibility(8)
                }
            }

        } else {
            val binding = fragment.binding
            if (binding != null) {
                val bottomView = binding.bottomView
                if (bottomView != null) {
                    bottomView.setVisibility(0)
                }
            }

        }
    }

    /**
     * Delegated target method, as described by the [VideoTipListener] interface.
     */
    override fun onVideoTipSelected(discoverVideoTipItem: DiscoverVideoTipItem) {
        val tipsFragment = target as AllVideoTipsFragment
        val dashboardViewModel = tipsFragment.routerViewModel

        // The selected tip is stored on the view model before the result handler is registered and
        // before navigation starts.
        dashboardViewModel.videoTipRequest.setValue(discoverVideoTipItem)
        // Registers a DiscoverResultHandler for this fragment under the key VideoTipRequest.
        com.google.android.gms.internal.mlkit_vision_barcode.h1_2.a(
            tipsFragment, "VideoTipRequest", DiscoverResultHandler(
                tipsFragment, 0
            )
        )
        // Passes the fragment and the action for action_allTipsFragment_to_videoTopDialogFragment
        // to ea_2.M.
        ea_2.M(
            tipsFragment, ActionDirections(R.id.action_allTipsFragment_to_videoTopDialogFragment)
        )
    }

    /**
     * Delegated target method, as described by the [TaskFailureListener] interface.
     */
    override fun onFailure(e: Exception) {
        val integrity = target as PlayIntegrity
        // On attestation failure, the fixed token string is set before the semaphore is released,
        // so a thread woken by the release reads that value.
        Logger.e("PlayIntegrity", "Failed to get attestation result.", e)
        integrity.token = "a"
        integrity.tokenSemaphore.release()
    }

    /**
     * Delegated target method, as described by the [TaskContinuation] interface.
     */
    override fun then(task: Task<Any?>): Any? {
        // Kind 17 handles a Crashlytics report enqueue, kind 18 counts down a latch, and any other
        // kind turns a messaging task result into a registration string.
        when (this.kind) {
            17 -> {
                val z: Boolean
                // Returns true once the report is enqueued, even if deleting its file fails. That
                // failure is only logged as a warning.
                if (task.isSuccessful) {
                    val report = task.result as com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
                    val logger = CrashlyticsLogger.INSTANCE
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val file: File = report.reportFile
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.path, null)
                    }
                    z = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    z = false
                }
                return z
            }
            // The latch is counted down whatever the task's outcome, and the continuation result
            // is always null.
            18 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                val impl = task as TaskImpl
                // All checks happen under the task's lock. A cancelled task throws
                // CancellationException. An IOException is rethrown as it is. Any other exception
                // is wrapped in RuntimeExecutionException.
                val result = synchronized(impl.lock) {
                    t9_2.l("Task is not yet complete", impl.complete)
                    if (impl.canceled) {
                        throw CancellationException("Task is already canceled.")
                    }
                    if (IOException::class.java.isInstance(impl.exception)) {
                        throw IOException::class.java.cast(impl.exception)
                    }
                    val exception = impl.exception
                    if (exception != null) {
                        throw TaskExecutionException(exception)
                    }
                    impl.result
                }
                // A missing Bundle is reported as the IOException SERVICE_NOT_AVAILABLE.
                val bundle = result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // registration_id is preferred and unregistered comes next. Only when both are
                // absent is the error key examined.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val error = bundle.getString("error")
                        // Example: a bundle holding only error equal to RST throws
                        // INSTANCE_ID_RESET. Any other non-null error becomes the IOException
                        // message.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        // With no id, no unregistered value and no error, the bundle is logged
                        // with a stack trace and treated as service unavailable.
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    /**
     * Delegated target method, as described by the [TaskSuccessContinuation] interface.
     */
    override fun then(o: Any?): Task<*> {
        // Kind 23 ignores o and returns a completed task holding the target token result.
        when (this.kind) {
            23 -> {
                val tokenResult = target as TokenResult
                return Tasks.forResult(tokenResult)
            }
            else -> {
                val connection = target as HttpURLConnection
                val token = o as InstallationToken
                // Attaches the installation token as the auth header. HttpURLConnection rejects
                // this once the connection is open, so it must run before the connection is
                // opened.
                connection.setRequestProperty(
                    "X-Goog-Firebase-Installations-Auth",
                    token.token
                )
                return Tasks.forResult(null)
            }
        }
    }
}
