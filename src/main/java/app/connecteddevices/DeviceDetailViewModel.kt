package app.connecteddevices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.AccountServices
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import logging.TaggedLogger
import app.locator.RepositoryBinding as EquipmentRepository
import repository.ParentalControlRepository

class DeviceDetailViewModel(
    private val connectedDevicesRepository: ParentalControlRepository,
    private val repository: EquipmentRepository,
    internal val routerEquipmentPageRepository : EquipmentRepository,
    private val serviceSummeryRepository: ParentalControlRepository
) : BaseViewModel() {

    private val tag = "DeviceDetailViewModel"

    private val logger = TaggedLogger(tag)

    private val _deviceUpdateResult = MutableLiveData<ConsumableEvent<Any>>()

    val deviceUpdateResultLive: LiveData<ConsumableEvent<Any>> = _deviceUpdateResult

    private val pendingDevices = ArrayList<Any>()

    private val _parentalControlResult = MutableLiveData<ConsumableEvent<Any>>()

    val parentalControlResultLive: LiveData<ConsumableEvent<Any>> = _parentalControlResult

    private val _loadingState = MutableLiveData<ConsumableEvent<Any>>()

    val loadingStateLive: LiveData<ConsumableEvent<Any>> = _loadingState

    val deviceListLive: LiveData<ConsumableEvent<Any>> = MutableLiveData()
    private var pendingUpdates = 0
    private var lastUpdateSuccess : Boolean? = null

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

}
