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
import java.util.Vector

class ConnectedDevicesViewModel(
    routerEquipmentPageRepository: RouterEquipmentPageRepository,
    val repository: ParentalControlRepository
) : BaseViewModel() {

    private val tag = "ConnectedDevicesViewModel"
    val logger = Logger(tag)
    internal val pendingLiveData = MutableLiveData<Any?>()

    private val _loadState = MutableLiveData<Any?>()
    val loadState: LiveData<Any?> = _loadState

    private val _routerState = MutableLiveData<Any?>()
    val routerState: LiveData<Any?> = _routerState

    private val _routerList = MutableLiveData<Any?>()
    val routerList: LiveData<Any?> = _routerList

    private val _deleteState = MutableLiveData<Any?>()
    val deleteState: LiveData<Any?> = _deleteState

    private val _serviceFlagState = MutableLiveData<Any?>()
    val serviceFlagState: LiveData<Any?> = _serviceFlagState

    /**
     * Public and mutable, because DeleteDeviceAction posts results to it through updateLiveData.
     */
    val deleteDeviceResult =
        MutableLiveData<ConsumableEvent<DeleteDeviceResponse>>()

    private val _deviceDetailsState = MutableLiveData<Any?>()
    val deviceDetailsState: LiveData<Any?> = _deviceDetailsState

    private val _fetchState = MutableLiveData<Any?>()
    val fetchState: LiveData<Any?> = _fetchState

    private val _equipmentState = MutableLiveData<Any?>()
    val equipmentState: LiveData<Any?> = _equipmentState

    var cachedDevices = ArrayList<Any>()

    /**
     * Vector synchronizes each call, unlike the ArrayList that holds cachedDevices.
     */
    var pendingDevices = Vector<Any>()

    var selectedDevices: List<Any> = ArrayList<Any>()

    private val _loadingState = MutableLiveData<ConsumableEvent<Boolean>>()
    val loadingState: LiveData<ConsumableEvent<Boolean>> = _loadingState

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
        _loadingState.value = ConsumableEvent(true)

        logger.error("fetchDataForDevicesScreen cached false")
        CommonUtils.launchInLifecycle(this) { DevicesLoader(this@ConnectedDevicesViewModel, false, sharedPreferences).load(this) }
    }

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
