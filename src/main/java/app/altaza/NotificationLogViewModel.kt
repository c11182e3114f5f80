/*
 * Backs the notification log screen. loadLogs runs three engine calls in order in viewModelScope:
 * first the notification status, then motion logs for the last day, then motion logs for the two
 * weeks before that. Each success is posted to its LiveData and each failure to postErrorEvent.
 * getScreenVisitTime reads a per-device persisted visit time. It either returns how much of a
 * 60-minute window is left, or resets the stored time and count to -1.
 */
package app.altaza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.EngineServices
import app.bootup.BaseViewModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.model.HALog
import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType
import kotlinx.coroutines.launch
import telemetry.LogPaginationRequest
import app.session2.SessionManager
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import kotlin.time.Duration.Companion.minutes
import logging.TaggedLogger
import storage.CacheQueries

/**
 * Calculating visit_count.
 *     1. If diff between visit_time and current_time is less than 60 mins, keep visit_count value.
 *     2. If diff between visit_time and current_time is more than 60 mins, set the visit_count value to -1.
 */

class NotificationLogViewModel(session: SessionManager) : BaseViewModel(0) {

    private val tag: String = "NotificationLogViewModel"
    private val logger: TaggedLogger = TaggedLogger(tag)
    var pendingLoads: Int = 0

    val visitTimeData = MutableLiveData<String>()
    val visitTime: LiveData<String> = visitTimeData

    val visitCountData : MutableLiveData<Int> = MutableLiveData()
    val visitCount : LiveData<Int> = visitCountData

    val statusData : MutableLiveData<Boolean> = MutableLiveData()
    val status : LiveData<Boolean> = statusData

    /**
     * These are epoch seconds taken once at construction, so every loadLogs call reuses the same
     * bounds. E.g. with now = 2,000,000,000,000 ms: currentTimeSeconds is 2,000,000,000,
     * dayAgoSeconds is 1,999,913,600 and twoWeeksAgoSeconds is 1,998,790,400.
     */
    val currentTimeSeconds: Long = (System.currentTimeMillis() / 1000)
    val dayAgoSeconds: Long = ((System.currentTimeMillis() - (1000 * 60 * 60 * 24)) / 1000)
    val twoWeeksAgoSeconds: Long = ((System.currentTimeMillis() - (1000 * 60 * 60 * 24* 14)) / 1000)

    val devicesData: MutableLiveData<HAEnableDevices> = MutableLiveData()
    val devices: LiveData<HAEnableDevices> = devicesData

    val activityData: MutableLiveData<GetActivityHistory> = MutableLiveData()
    val activity: LiveData<GetActivityHistory> = activityData

    /**
     * Returns the milliseconds left of a 60-minute window since the saved visit time, or null. The
     * key is the current device's ID, or "default", plus a fixed suffix, and the stored value is
     * read as epoch milliseconds. E.g. a visit saved 20 minutes ago gives diff 1,200,000, so the
     * method returns 2,400,000.
     */
    fun getScreenVisitTime(): Long? {
        val currentDevice = CommonUtils.getCurrentDevice()
        val key = (currentDevice?.deviceId ?: "default") + "home_awareness_notifications_log_visit_time"
        // A missing or blank value counts as no visit and gives null.
        val visitTimeData = CacheQueries.getPersistent(key)?.value?.takeUnless { it.isBlank() }
        if(visitTimeData != null) {
            val savedDate: Long = visitTimeData!!.toLong()
            val currentDate = System.currentTimeMillis()


            val diff = currentDate.minus(savedDate)

            logger.error("** $tag: getScreenVisitTime(): diff in the visit time: $diff **")


            // A diff of exactly 60 minutes takes the reset branch.
            if (diff < (60.minutes).inWholeMilliseconds) {
                logger.error("** $tag: diff in visit time is less than 60 mins **")
                val visitTime = ((60.minutes).inWholeMilliseconds.minus(diff))
                return visitTime
            } else {
                logger.error("** $tag: diff in visit time is more than 60 mins **")
                val rrnKey = (CommonUtils.getCurrentDevice()?.deviceId ?: "default") + "home_awareness_notifications_log_visit_time"
                // Both the time and the count are set to -1. The stored -1 parses as a time far in
                // the past, so later calls take this branch again and return null.
                CacheQueries.putPersistent(rrnKey, (-1).toString())
                val ldData= ((CommonUtils.getCurrentDevice()?.deviceId ?: "default") + "home_awareness_notifications_log_visit_count")
                CacheQueries.putPersistent(ldData, (-1).toString())
            }
        }
        return null
    }


    /** The notification status, for the log screen's banner. */
    val listLiveData = MutableLiveData<NotificationStatusInfo>()

    /** The motion log of the two weeks before the last day. */
    val cachedDevicesStatus = MutableLiveData<HALog>()

    /** The motion log of the last day. */
    val recentLogs = MutableLiveData<HALog>()

    /** Posted when the last day has no motion log entries. */
    val noRecentStatus = MutableLiveData<Unit>()

    /** Loads the notification status and the motion logs of the last day and of the two weeks before. */
    fun loadLogs() {
        // The three calls run one after another; a failure of one is posted and the next call
        // still runs.
        viewModelScope.launch {
            val engine = EngineServices.getEngine()
            val status = engine.fetchNotificationStatus()
            if (status.isSuccess()) listLiveData.postValue(status.getOrNull() as NotificationStatusInfo?)
            status.getFailure()?.let { postErrorEvent(it) }

            val recent = engine.fetchNotificationLogsByPageCount(
                LogPaginationRequest(dayAgoSeconds, currentTimeSeconds, HALogEventType.MOTION_DETECTED, 0)
            )
            // A successful response with a null or empty log list posts noRecentStatus instead of
            // recentLogs.
            if (recent.isSuccess()) {
                val log = recent.getOrNull() as HALog?
                if (log?.logs.isNullOrEmpty()) noRecentStatus.postValue(Unit) else recentLogs.postValue(log)
            }
            recent.getFailure()?.let { postErrorEvent(it) }

            // This window ends at dayAgoSeconds, where the last-day window starts.
            val older = engine.fetchNotificationLogsByPageCount(
                LogPaginationRequest(twoWeeksAgoSeconds, dayAgoSeconds, HALogEventType.MOTION_DETECTED, 0)
            )
            // This is posted even when null or empty, unlike the last-day log.
            if (older.isSuccess()) cachedDevicesStatus.postValue(older.getOrNull() as HALog?)
            older.getFailure()?.let { postErrorEvent(it) }
        }
    }
}
