/*
 * Holds the LiveData an activity screen observes and drives requests to the engine, which is taken
 * from EngineServices and cast to AltaZaApi. monitorActivityLevel sends one heartbeat, then polls
 * live activity at a configured interval inside the caller's scope, and cancels that scope on any
 * failure. The loader functions each start a job in viewModelScope and keep it in jobs, so
 * clearJobs can cancel them together. monitorHeartbeat is a cold flow that runs only while
 * collected and re-sends the heartbeat once its duration has passed. The EventData fields wrap
 * incoming payloads in DeviceEvent and post them to the matching LiveData.
 */
package app.altaza

import androidx.lifecycle.MutableLiveData as j0_2
import api.EngineServices
import app.bootup.BaseViewModel
import app.config.ServiceProvider
import app.factory.LoggerFactory
import app.almetec.AltaZaApi
import logging.TaggedLogger
import app.session2.SessionManager
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import androidx.lifecycle.viewModelScope
import awareness.DeviceEvent
import awareness.HomeAwarenessObservationDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit

class ActivityLevelViewModel(private val session: SessionManager): BaseViewModel(0) {

    val tag = "AltaZaActivityLevelViewModel"
    val logger: TaggedLogger = LoggerFactory.createLogger(
        "AltaZaActivityLevelViewModel",
        "tag",
        "AltaZaActivityLevelViewModel"
    )
    /**
     * Each public field is the same mutable object as its private one, so observers can also post
     * to it.
     */
    private val _liveActivity = j0_2<GetLiveActivity>()
    val liveActivity: j0_2<GetLiveActivity> = _liveActivity
    private val _weekAtGlance = j0_2<WeekAtGlance>()
    val weekAtGlance: j0_2<WeekAtGlance> = _weekAtGlance
    private val _visitBaseLine = j0_2<VisitBaseLineData>()
    val visitBaseLine: j0_2<VisitBaseLineData> = _visitBaseLine

    private val _notificationStatus = j0_2<NotificationStatusInfo>()
    val notificationStatus: j0_2<NotificationStatusInfo> = _notificationStatus

    /**
     * Captured once at construction and never refreshed; nowEpochSeconds returns this fixed value.
     */
    private val nowSeconds = System.currentTimeMillis() / 1000
    /**
     * Exactly 24 hours before construction, in epoch seconds: a start at 1,700,000,000,000 ms
     * gives (1,700,000,000,000 − 86,400,000) / 1000 = 1,699,913,600.
     */
    val dayAgoSeconds = (System.currentTimeMillis() - 24 * 60 * 60 * 1000) / 1000
    private val _visit = j0_2<VisitEntity>()
    val visit: j0_2<VisitEntity> = _visit

    suspend fun monitorActivityLevel(scope: CoroutineScope) {
        logger.debug("**  " + tag + ": monitorHaActivityLevel() **")
        // Heartbeat duration from remote config, 60 when the key is unset; monitorHeartbeat reads
        // the same key.
        val heartbeatInterval = ServiceProvider.instance.run {
            val data = ServiceProvider.getRemoteConfig().getInt(listOf("home_awareness", "heartbeat_duration")) ?: 60
            data
        }

        val liveActivityInterval = ServiceProvider.instance.run {
            // Seconds between live activity polls, 20 when unset; the inner loop converts it to
            // milliseconds.
            val data = ServiceProvider.getRemoteConfig().getInt(listOf("home_awareness", "live_activity_duration")) ?: 20
            data
        }
        // Checks the caller's scope, not the coroutine this runs in, so both loops stop once that
        // scope is cancelled, including by the failure branches below.
        while (scope.isActive) {
            logger.debug("** " + tag + ": trigger startActivityHeartbeat() API **")
            (EngineServices.getEngine() as AltaZaApi).startActivityHeartbeat(heartbeatInterval).let { result ->
                if (result.isSuccess()) {
                    result.getOrThrow()
                    logger.debug("**  HeartBeat(): onSuccess() **")
                    delay(1000)

                    // Poll live activity until the scope is cancelled
                    while (scope.isActive) {
                        logger.debug("** " + tag + ": trigger getLiveActivity() API **")
                        (EngineServices.getEngine() as AltaZaApi).getLiveActivity(viewType = ActivityDataViewType.DISTINCT)
                            .let { liveResult ->
                                if (liveResult.isSuccess()) {
                                    // The cast assumes the success payload is a GetLiveActivity;
                                    // postValue lets this run off the main thread.
                                    val activity = liveResult.getOrThrow() as GetLiveActivity
                                    logger.debug("** " + tag + ": LiveActivity(): onSuccess() **")
                                    _liveActivity.postValue(activity)
                                }

                                liveResult.getFailure()?.let {
                                    logger.debug("** " + tag + ": LiveActivity(): onFailure() **")
                                    postErrorEvent(it)
                                    // Cancelling the caller's scope ends both loops and every
                                    // other coroutine in that scope.
                                    scope.cancel()
                                }
                            }
                        // With the default 20 this waits 20,000 ms. The heartbeat is not sent
                        // again while control stays in this loop.
                        delay(TimeUnit.SECONDS.toMillis(liveActivityInterval.toLong()))
                    }
                }
                // A failed heartbeat skips polling, posts the error and cancels scope, which ends
                // the outer loop.
                result.getFailure()?.let {
                    logger.debug("**  HeartBeat(): onFailure() **")
                    postErrorEvent(it)
                    scope.cancel()
                }
            }
        }
    }

    /** What the activity screen observes; each is fed by the loader of the same name. */
    val heartbeatState = j0_2<DeviceEvent<*>>()
    val activityHistory = j0_2<DeviceEvent<*>>()
    val notifications = j0_2<DeviceEvent<HomeAwarenessObservationDetails>>()
    val status = j0_2<DeviceEvent.ActivityStatus>()

    val heartbeatData = EventData<HAEnableDevices> { heartbeatState.postValue(DeviceEvent(it)) }
    val activityHistoryData = EventData<Any?> { activityHistory.postValue(DeviceEvent(it)) }
    /**
     * The payload must be a HomeAwarenessObservationDetails; any other value, null included, makes
     * the cast throw.
     */
    val notificationData = EventData<Any?> { notifications.postValue(DeviceEvent(it as HomeAwarenessObservationDetails)) }
    val statusData = EventData<HAResponse> { status.postValue(DeviceEvent.ActivityStatus(it)) }

    /**
     * Typed aliases over private fields; liveActivityData is the same object as liveActivity.
     */
    val liveActivityData: j0_2<GetLiveActivity>
        get() = _liveActivity
    val nowEpochSeconds: Long
        get() = nowSeconds
    val yesterdayEpochSeconds: Long
        get() = dayAgoSeconds

    /**
     * Each started load stays here until clearJobs; finished jobs are not removed, so the list
     * grows with each call.
     */
    private val jobs = mutableListOf<Job>()

    private fun launchJob(block: suspend () -> Unit) {
        jobs.add(viewModelScope.launch { block() })
    }

    /**
     * Inside the block, this is the view model, which the loader receives as its owner.
     */
    fun loadEnableDevices() = launchJob { LoadEnableDevices(this)() }

    fun fetchNotificationStatus() = launchJob { FetchNotificationStatus(this)() }

    fun fetchMotionLog() = launchJob { FetchMotionLog(this)() }

    fun fetchHaResponse() = launchJob { FetchHaResponse(this)() }

    /** Cancels the loads started by this screen. */
    fun clearJobs() {
        // Cancelling an already finished job has no effect, so the whole list can be cancelled
        // before it is emptied.
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * Sends a heartbeat whenever the last one is older than the configured heartbeat duration
     * (60 s when unset) and reports each second either that one was due or how long the current
     * one still lasts.
     */
    fun monitorHeartbeat(): Flow<HeartbeatState> = flow {
        // Read once per collection, so a remote config change reaches only later collectors.
        val duration = (ServiceProvider.getRemoteConfig().getInt(listOf("home_awareness", "heartbeat_duration")) ?: 60).toLong()
        // Starting at 0 makes now − last exceed any duration, so the first tick always sends a
        // heartbeat.
        var last = 0L
        while (currentCoroutineContext().isActive) {
            val now = System.currentTimeMillis() / 1000
            // With duration 60, last 1,000 and now 1,030, the else branch emits 60 − 30 = 30
            // seconds left.
            if (now - last >= duration) {
                val result = (EngineServices.getEngine() as AltaZaApi).startActivityHeartbeat(duration.toInt())
                // last moves only on success, so a failed heartbeat is tried again on the next
                // tick; the tracker is emitted either way with the current last.
                if (result.isSuccess()) last = now
                emit(HeartbeatState.HeartbeatTracker(last, true))
            } else {
                emit(HeartbeatState.CountdownTimer(duration - (now - last), duration))
            }
            delay(1000)
        }
    }
}
