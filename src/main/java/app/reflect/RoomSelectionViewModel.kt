/*
 * Holds the room-selection screen's state: the device room list, the enabled devices, the assign
 * result and live activity readings, mostly exposed as read-only LiveData over mutable ones.
 * Device loading and device enabling run as coroutines launched in the view model's lifecycle. The
 * room assignment extension in this package reads mutableDevices and sets mutableAssignResult, so
 * those fields must stay visible outside the class. monitorHaActivityLevel starts a heartbeat once
 * and then polls live activity without end.
 */
package app.reflect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.EngineServices
import app.almetec.AltaZaApi
import app.bootup.BaseViewModel
import app.config.ServiceProvider
import app.altaza.setup.DeviceDataModel
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.coroutines.delay
import logging.LoggerFactory
import java.util.concurrent.TimeUnit

class RoomSelectionViewModel(private val configManager: ServiceProvider) : BaseViewModel() {

    val tag="RoomSelectionViewModel"
    private val logger22 = LoggerFactory.getLogger(tag)

    val deviceRooms = ArrayList<DeviceDataModel>()

    /*
    * Locations reported by the latest live activity decision
    */
    private val _decisionItems = ArrayList<Any>()
    /**
     * A read-only view of the same list, so callers see later clears and refills without taking a
     * new reference.
     */
    val decisionItems: List<Any> get() = _decisionItems

    val mutableRooms = MutableLiveData<Any>()
    val rooms: LiveData<Any> get() = mutableRooms

    val placeholderLiveData = MutableLiveData<Any>()

    /** Loads the home's devices and their rooms (LoadAllDevicesCoroutine) into [deviceRooms]. */
    fun loadAllDevices() {
        CommonUtils.launchInLifecycle(this) { LoadAllDevicesCoroutine(this@RoomSelectionViewModel).load(this) }
    }

    /** The result of assigning the devices' rooms, as [RoomAssignmentFetcher] posts it. */
    val assignRoomResult: LiveData<Any> get() = placeholderLiveData

    private val mutableEnableDevicesError = MutableLiveData<Any>()
    val enableDevicesError: LiveData<Any> = mutableEnableDevicesError

    val mutableDevices = MutableLiveData<HAEnableDevices>()
    val devices: LiveData<HAEnableDevices> = mutableDevices

    val mutableHeartbeat = MutableLiveData<Any>()
    val heartbeat: LiveData<Any> = mutableHeartbeat

    internal val mutableAssignResult = MutableLiveData<AssignDeviceRoomData>()

    var selectedRooms: List<DeviceDetails> = ArrayList()

    private val mutableLiveActivity = MutableLiveData<GetLiveActivity?>()
    val liveActivity: LiveData<GetLiveActivity?> = mutableLiveActivity

    var selectedDeviceRoom : DeviceDataModel?=null

    /**
     * Starts the activity heartbeat, then keeps polling the live activity
     * and posts each received result on [liveActivity].
     */

    suspend fun monitorHaActivityLevel() {
        logger22.debug("** $tag: monitorHaActivityLeve() ")
        // The heartbeat value goes to the engine as read, defaulting to 60; the live activity
        // value defaults to 20 and is treated as seconds at the delay below.
        val interval = ServiceProvider.instance.getInt(
            listOf("home_awareness", "heartbeat_duration")
        ) ?: 60

        val liveActivityInterval = ServiceProvider.instance.getInt(
            listOf("home_awareness", "live_activity_duration")
        ) ?: 20

        logger22.debug("** $tag: trigger  startActivityHeartbeat() API ")
        val heartbeatResult = (EngineServices.getEngine() as AltaZaApi).startActivityHeartbeat(interval)
        // If the heartbeat cannot start, polling never begins and the failure is only logged, not
        // posted as an error event.
        if (!heartbeatResult.isSuccess()) {
            heartbeatResult.getFailure()?.let {
                logger22.info("** TAG: monitorHaActivityLevel: startActivityHeartbeat Failure : ${it}**")
            }
            return
        }
        // Waits one second after the heartbeat starts before the first live activity request.
        delay(1000L)

        // No exit condition: only cancellation of the calling coroutine, thrown from delay, ends
        // this loop.
        while (true) {
            logger22.debug("** $tag: trigger  getLiveActivity() API ")
            val result = (EngineServices.getEngine() as AltaZaApi).getLiveActivity(ActivityDataViewType.DISTINCT)
            if (result.isSuccess()) {
                with(result.getOrThrow()) {
                    // Only the first event's decision locations replace decisionItems; with no
                    // event, decision or locations the previous items stay, though the activity is
                    // still posted.
                    this.events.firstOrNull()?.decision?.locations?.let { locations ->
                        _decisionItems.clear()
                        _decisionItems.addAll(locations)
                    }
                    // Posted, as the device list screen runs this poll on an IO thread.
                    mutableLiveActivity.postValue(this)
                }
            }
            // A failed poll is only logged, and the loop carries on after the same delay.
            result.getFailure()?.let {
                logger22.info("** TAG: monitorHaActivityLevel: getLiveActivity Failure : ${it}**")
            }
            // E.g. a configured 20 becomes 20,000 ms between polls.
            val pollingDelay = TimeUnit.SECONDS.toMillis(liveActivityInterval.toLong())
            delay(pollingDelay)
        }
    }

    fun removeDeviceRoom(deviceRoom: DeviceDataModel) {
        // remove uses equals and drops only the first equal entry; selectedDeviceRoom is set even
        // when nothing was removed.
        deviceRooms.remove(deviceRoom)
        selectedDeviceRoom=deviceRoom
        val list= arrayListOf<String>()
        // Every remaining entry must have a non-null macAddress or this throws; these addresses
        // are the devices sent to be enabled.
        deviceRooms.forEach {
           list.add(it.macAddress!!)
        }
        CommonUtils.launchInLifecycle(this) { EnableDeviceCoroutine(this@RoomSelectionViewModel, list).enable() }
    }
}
