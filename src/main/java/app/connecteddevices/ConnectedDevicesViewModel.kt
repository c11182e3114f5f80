package app.connecteddevices

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import app.logging.Logger
import repository.ParentalControlRepository
import app.locator.RepositoryBinding as RouterEquipmentPageRepository
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.DeleteDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import java.util.ArrayList
import androidx.lifecycle.map
import api.AccountServices
import app.devices2.DeviceDetailState
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import connecteddevices.LoadDevicesLambda
import kotlinx.coroutines.coroutineScope
import java.util.Vector

class ConnectedDevicesViewModel(
    routerEquipmentPageRepository: RouterEquipmentPageRepository,
    val repository: ParentalControlRepository
) : BaseViewModel() {

    private val tag = "ConnectedDevicesViewModel"
    val logger = Logger(tag)
    internal val pendingLiveData = MutableLiveData<List<DeviceDetails>?>()

    internal val mutableLoadState = MutableLiveData<Any?>()
    val loadState: LiveData<Any?> = mutableLoadState

    private val _routerState = MutableLiveData<Any?>()
    val routerState: LiveData<Any?> = _routerState

    private val _routerList = MutableLiveData<Any?>()
    val routerList: LiveData<Any?> = _routerList

    private val _deleteState = MutableLiveData<Any?>()
    val deleteState: LiveData<Any?> = _deleteState

    internal val mutableServiceFlagState = MutableLiveData<Any?>()
    val serviceFlagState: LiveData<Any?> = mutableServiceFlagState

    /**
     * Public and mutable, because DeleteDeviceAction posts results to it through updateLiveData.
     */
    val deleteDeviceResult =
        MutableLiveData<ConsumableEvent<DeleteDeviceResponse>>()

    /** Deletes the device ([mac], [pathId]); the result is posted to [deleteDeviceResult]. */
    suspend fun deleteDevice(mac: String, pathId: String) {
        DeleteDeviceAction(this, mac, pathId)()
    }

    /** Posts [value] to [liveData], so it may be called from the thread a request ran on. */
    fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T) {
        liveData.postValue(value)
    }

    internal val mutableDeviceDetailsState = MutableLiveData<List<ParentalControlListWithDeviceDetails>>()
    val deviceDetailsState: LiveData<List<ParentalControlListWithDeviceDetails>> = mutableDeviceDetailsState

    private val _fetchState = MutableLiveData<Any?>()
    val fetchState: LiveData<Any?> = _fetchState
    internal val mutableFetchState: MutableLiveData<Any?> get() = _fetchState

    /** The parental control groups a device can be assigned to (the list [fetchState] holds). */
    val filteredParentalControlData: LiveData<Any?> get() = fetchState

    private val _equipmentState = MutableLiveData<Any?>()
    val equipmentState: LiveData<Any?> = _equipmentState

    var cachedDevices = ArrayList<Any>()

    /**
     * Vector synchronizes each call, unlike the ArrayList that holds cachedDevices.
     */
    var pendingDevices = Vector<Any>()

    var selectedDevices: List<Any> = ArrayList<Any>()

    /** The rows of the device's Wi-Fi network (encryption ...) on the details screen; synchronized, as loaders add to it. */
    val wiFiNetwork = Vector<com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TechnicalInfoField>()

    /** The same rows as [wiFiNetwork], as the loaders name them. */
    val deviceQueue: Vector<com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TechnicalInfoField>
        get() = wiFiNetwork

    internal val mutableLoadingState = MutableLiveData<ConsumableEvent<Boolean>>()
    val loadingState: LiveData<ConsumableEvent<Boolean>> = mutableLoadingState

    /** The loading events as the devices search screen names them: the writable side and what it observes. */
    val showProgressEvent: MutableLiveData<ConsumableEvent<Boolean>> get() = mutableLoadingState
    val loadingState2: LiveData<ConsumableEvent<Boolean>> get() = mutableLoadingState

    private val _updateState = MutableLiveData<Any?>()
    val updateState: LiveData<Any?> = _updateState

    /**
     * Anyone can read it but only this class assigns it; it stays null until assigned.
     */
    var devices: List<ParentalControlDevice>? = null
        private set

    var selectedRouter: EquipmentInfo.Router? = null
        private set

    var parentalControlResponse: ParentalControlListResponse? = null
        private set

    /**
     * The loading event is raised before DevicesLoader is launched, so observers see loading
     * first. The loader gets false as its second argument, as the log line states.
     */
    fun fetchDevicesForScreen(sharedPreferences: SharedPreferences) {
        mutableLoadingState.value = ConsumableEvent(true)

        logger.error("fetchDataForDevicesScreen cached false")
        CommonUtils.launchInLifecycle(this) { DevicesLoader(this@ConnectedDevicesViewModel, false, sharedPreferences).load(this) }
    }

    /** The parental control groups with their devices (what DevicesLoader fills). */
    val parentalControlData: LiveData<List<ParentalControlListWithDeviceDetails>> get() = deviceDetailsState

    /** The devices of all parental control groups. */
    val parentalControlDevices: LiveData<List<ParentalControlDevice>> =
        mutableDeviceDetailsState.map { groups -> groups.flatMap { it.devices.orEmpty() } }

    /** The router's devices, as the last device fetch gave them. */
    val connectedDevices: LiveData<List<DeviceDetails>?> get() = pendingLiveData

    /** Whether a device fetch is under way. */
    val loadingStatus: LiveData<Boolean> = mutableLoadingState.map { it.content }

    /** The loading events, writable by the screens that start a fetch. */
    val loadingEvent: MutableLiveData<ConsumableEvent<Boolean>> get() = mutableLoadingState

    /** Fetches the devices and, when parental control is on, their groups (see [DevicesLoader]). */
    suspend fun loadParentalDevices(forceRefresh: Boolean) {
        coroutineScope { LoadDevicesLambda(this@ConnectedDevicesViewModel, null, forceRefresh).invoke(this) }
    }

    /** Fetches the devices (see [loadParentalDevices]) without forcing a refresh. */
    suspend fun fetchDevices() {
        loadParentalDevices(false)
    }

    /** Answers whether the device may join a group: true when a conflict sheet has to be shown. */
    val actionEvent = MutableLiveData<ConsumableEvent<Boolean?>>()

    /** Asks the devices screen to load its list again. */
    val devicesRefreshEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Asks the device details screen to fetch its data again. */
    val dataRefreshRequestEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** The device shown on the details screen; cleared when the screen is created. */
    val selectedDeviceEvent = MutableLiveData<DeviceDetails?>()

    /** The device the details screen shows (see [selectedDeviceEvent]). */
    val deviceEvent: LiveData<DeviceDetails?> get() = selectedDeviceEvent

    /** The parental control group of the device, once a change to it was saved. */
    val deviceUpdateEvent = MutableLiveData<ConsumableEvent<ParentalControlListResponse?>>()

    /** What the details screen is asked to do next (open a device, save a group). */
    val groupEvent = MutableLiveData<ConsumableEvent<DeviceDetailState>>()

    /** Observed while a background job of the details screen runs; the screen drops its observers on stop. */
    val stopService = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Keeps [router] as the router the details screen's device is connected to. */
    fun loadDeviceDetailData(router: EquipmentInfo.Router) {
        selectedRouter = router
    }

    /**
     * Loads the device [macAddress] into [selectedDeviceEvent] and the parental control groups into
     * [filteredParentalControlData]; [fetchFresh] asks the router again instead of its cache.
     */
    fun fetchDataForDetailScreen(macAddress: String, fetchFresh: Boolean) {
        mutableLoadingState.value = ConsumableEvent(true)
        CommonUtils.launchInLifecycle(this) {
            val device = AccountServices.getAccountService().getDeviceByMac(macAddress, !fetchFresh)
            if (device.isSuccess()) {
                selectedDeviceEvent.value = device.getOrThrow() as DeviceDetails?
            }
            device.getFailure()?.let { handleError(it) }
            repository.getParentalControlList(fetchFresh).onSuccess { groups ->
                parentalControlResponse = groups.firstOrNull { it.devices?.contains(macAddress) == true }
                _fetchState.value = groups
            }
            mutableLoadingState.value = ConsumableEvent(false)
        }
    }

    /** How many devices of [group] are paused. */
    fun getParentalGroupType(group: ParentalControlListWithDeviceDetails): Int =
        group.devices?.count { it.isBlocked == true } ?: 0

    companion object {

        // Number of devices in the list whose flag is set to true
        @JvmStatic
        fun getEnabledDeviceCount(parentalControlListWithDeviceDetails: ParentalControlListWithDeviceDetails): Int {
            // Only a status of exactly true counts, so null flags count as off, and a null
            // list gives 0. For example, flags [true, null, false, true] give 2.
            return parentalControlListWithDeviceDetails.devices
                ?.filter { it.status == true }
                ?.size ?: 0
        }
    }
}
