/*
 * Holds a room calendar's state. Each load method starts work in this view model's lifecycle
 * through CommonUtils.launchInLifecycle, and that work writes into the mutable LiveData fields,
 * which the screen reads through their read-only LiveData twins. loadSchedules, loadLiveActivity
 * and loadDayActivity each build a Day, Hour or Month ActivityHistoryFetcher with this view model
 * and invoke it. loadWeekActivity and loadEnableDevices instead pass a loader object itself as the
 * block. Failures go to postErrorEvent.
 */
package app.altaza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.EngineServices
import app.almetec.AltaZaApi
import app.bootup.BaseViewModel
import app.session2.SessionManagerImpl
import app.session2.SessionManager
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import logging.TaggedLogger
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

class AltaZaCalendarViewModel(
    val session: SessionManager
) : BaseViewModel(0) {

    val logger = TaggedLogger("AltaZaCalenderViewModel")

    /**
     * WeekActivityLoader posts here, wrapping each response in a ConsumableEvent.
     */
    val activityData: MutableLiveData<ConsumableEvent<GetActivityHistory>> = MutableLiveData()
    val activity: LiveData<ConsumableEvent<GetActivityHistory>> = activityData
    val scheduleData: MutableLiveData<GetSchedules> = MutableLiveData()
    val schedule: LiveData<GetSchedules> = scheduleData
    val devicesData: MutableLiveData<HAEnableDevices> = MutableLiveData()
    val devices: LiveData<HAEnableDevices> = devicesData
    val statusData: MutableLiveData<NotificationStatusInfo> = MutableLiveData()
    val status: LiveData<NotificationStatusInfo> = statusData
    /**
     * MotionEventLoader posts the engine's resume result here.
     */
    val motionData = MutableLiveData<Unit>()
    val motion: LiveData<Unit> = motionData

    /**
     * Resolved once, on first use. ZoneId.of throws when the time zone map or its zoneId is
     * null.
     */
    val zoneId: ZoneId by lazy { ZoneId.of(getTimeZoneMap()?.zoneId) }

    fun loadSchedules(date: LocalDate, roomName: String) {

        // A new fetcher is built for each call and invoked at once inside the launched block.
        CommonUtils.launchInLifecycle(this) { DayActivityHistoryFetcher( date, this@AltaZaCalendarViewModel, roomName)() }



    }

    fun loadLiveActivity(dateTime: Calendar, roomName: String) {


        CommonUtils.launchInLifecycle(this) { HourActivityHistoryFetcher( dateTime, this@AltaZaCalendarViewModel, roomName)() }

    }

    fun loadDayActivity(date: LocalDate, roomName: String) {

        CommonUtils.launchInLifecycle(this) { MonthActivityHistoryFetcher(date, this@AltaZaCalendarViewModel, roomName)() }

    }

    fun getTimeZoneMap(): TimeZoneMap? {
        // The session must be a SessionManagerImpl, or the cast throws; a missing boot-up gives
        // null.
        return (session as SessionManagerImpl).getBootUp()?.getTimeZoneMap()
    }

    fun loadWeekActivity(date: LocalDate, roomName: String) {
        // WeekActivityLoader is already a suspend (CoroutineScope) -> Unit, so it is passed as the
        // block rather than wrapped in a lambda.
        CommonUtils.launchInLifecycle(this, WeekActivityLoader(date, this, roomName))
    }

    /** Loads the sensing devices of the home into [devices] (EnableDevicesLoader). */
    fun loadEnableDevices() {
        CommonUtils.launchInLifecycle(this, EnableDevicesLoader(this))
    }

    /** Fetches whether activity notifications are on into [status]; a failure is posted. */
    fun fetchNotificationStatus() {
        CommonUtils.launchInLifecycle(this) {
            // The engine must implement AltaZaApi, or the cast throws.
            val response = (EngineServices.getEngine() as AltaZaApi).fetchNotificationStatus()
            if (response.isSuccess()) {
                notifySuccess(statusData, response.getOrNull() as NotificationStatusInfo?)
            }
            // Failure is checked apart from isSuccess, so whatever getFailure returns is posted.
            response.getFailure()?.let { postErrorEvent(it) }
        }
    }

}
