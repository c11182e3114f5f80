package app.connecteddevices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.AccountServices
import app.bootup.BaseViewModel
import app.result.ResultData
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import logging.TaggedLogger
import app.locator.RepositoryBinding as EquipmentRepository
import repository.ParentalControlRepository

class DeviceDetailViewModel(
    internal val connectedDevicesRepository: ParentalControlRepository,
    private val repository: EquipmentRepository,
    internal val routerEquipmentPageRepository : EquipmentRepository,
    private val serviceSummeryRepository: ParentalControlRepository
) : BaseViewModel() {

    val TAG = "DeviceDetailViewModel"

    val logger = TaggedLogger(TAG)

    private val _deviceUpdateResult = MutableLiveData<ConsumableEvent<Any>>()

    val deviceUpdateResultLive: LiveData<ConsumableEvent<Any>> = _deviceUpdateResult

    private val pendingDevices = ArrayList<Any>()

    private val _parentalControlResult = MutableLiveData<ConsumableEvent<Any>>()

    val parentalControlResultLive: LiveData<ConsumableEvent<Any>> = _parentalControlResult

    private val _loadingState = MutableLiveData<ConsumableEvent<Any>>()

    val loadingStateLive: LiveData<ConsumableEvent<Any>> = _loadingState

    val deviceListLive = MutableLiveData<ConsumableEvent<Any>>()
    private var pendingUpdates = 0
    private var lastUpdateSuccess : Boolean? = null

    /** The answer of the last pause-state request, delivered once; the details screen clears it after reading. */
    val internetPausedEvent = MutableLiveData<ConsumableEvent<ResultData>?>()

    private val _internetPaused = MutableLiveData<Boolean>()

    /** Whether the device's internet is paused, as the details screen last learned it. */
    val internetPaused: LiveData<Boolean> = _internetPaused

    fun setInternetPaused(paused: Boolean) {
        _internetPaused.value = paused
    }

    /**
     * The router and extenders of the home, as [fetchEquipmentInfo] built them. Each list set here
     * also goes to [parentalControlResultLive] as an event, which the equipment list screen reads.
     */
    val parentalControlResult = object : MutableLiveData<List<com.pelvatix.homeapp.app.dashboard.EquipmentInfo>>() {
        override fun setValue(value: List<com.pelvatix.homeapp.app.dashboard.EquipmentInfo>?) {
            super.setValue(value)
            _parentalControlResult.value = value?.let { ConsumableEvent<Any>(it) }
        }
    }

    /** The same as [parentalControlResult], as the device details screen names it. */
    val equipment: LiveData<List<com.pelvatix.homeapp.app.dashboard.EquipmentInfo>> get() = parentalControlResult

    /** The same as [internetPausedEvent], as the device details screen names it. */
    val equipmentEvent: MutableLiveData<ConsumableEvent<ResultData>?> get() = internetPausedEvent

    /** Fetches the devices, then builds the equipment list from them (see [FetchRouterEquipmentAction]). */
    fun fetchEquipmentInfo() {
        AppUtils.launchInLifecycle(this) {
            connectedDevicesRepository.fetchDevices(false).onSuccess { devices ->
                FetchRouterEquipmentAction(devices, this@DeviceDetailViewModel).invoke(this)
            }
        }
    }

    /** Posts [value] to [liveData], so it may be called from the thread a request ran on. */
    fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T) {
        liveData.postValue(value)
    }

    /** Records that the last update request succeeded. */
    private fun onRequestSuccess() {
        lastUpdateSuccess = true
    }

    /**
     * Only "true", in any letter case, sets the flag; any other string sends false.
     */
    fun setDeviceFlag(macAddress: String, value: String) {
        val request = com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.DeviceUpdateRequest(
            com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.UpdateDeviceDetails(
                value.toBoolean()
            )
        )
        AppUtils.launchInLifecycle(this){
            updateDevice(macAddress, request)
        }
    }

    /**
     * Sends [request] for the device [macAddress] ([setDeviceFlag] runs it too); loading is cleared
     * either way and the update result is posted on success.
     */
    suspend fun updateDevice(macAddress: String, request: com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.DeviceUpdateRequest) {
        val result = AccountServices.getAccountService().updateDevice(macAddress, request)
        // A Result is either a success or a failure, so exactly one of this block and the one
        // below runs.
        if (result.isSuccess()) {
            val data = result.getOrThrow()
            // onRequestSuccess runs before observers see loading cleared and the update result
            // posted.
            onRequestSuccess()
            _loadingState.value = ConsumableEvent(false)
            _deviceUpdateResult.value = ConsumableEvent(data)
        }
        result.getFailure()?.let {
            // Loading is cleared on failure as well, so observers are not left in the loading
            // state.
            handleError(it)
            _loadingState.value = ConsumableEvent(false)
        }
    }

}
