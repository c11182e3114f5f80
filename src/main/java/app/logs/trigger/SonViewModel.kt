package app.logs.trigger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.AccountServices
import api.LazyWorker
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/**
 * The view model of the SON (self-organizing network) screen: turns SON on or off on the router
 * and lists the devices the change impacts (the home's devices that are not extenders).
 */
class SonViewModel : BaseViewModel() {

    /** The devices SON impacts. */
    val unsyncedDevices = MutableLiveData<List<DeviceDetails>>()

    /** How many devices SON impacts. */
    val impactedDeviceCount: LiveData<Int> = unsyncedDevices.map { it.size }

    private val _sonUpdateStatus = MutableLiveData<Boolean>()

    /** True while a change of the SON setting is sent to the router. */
    val sonUpdateStatus: LiveData<Boolean> = _sonUpdateStatus

    /** Raised when the user asks for the list of the impacted devices. */
    val impactedDevicesEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Posts [value] to [liveData], so it may be called from the thread a request ran on. */
    fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T) {
        liveData.postValue(value)
    }

    /** Loads the home's devices and keeps those that are not extenders in [unsyncedDevices]. */
    suspend fun fetchImpactedDevices() {
        val result = AccountServices.getAccountService().getDevices(false)
        if (result.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            val devices = result.data() as List<DeviceDetails>
            updateLiveData(unsyncedDevices, devices.filter { it.isExtender == false })
        }
        result.getFailure()?.let { handleError(it) }
    }

    /** Sends the SON setting [enabled] to the router; [sonUpdateStatus] is true while it is under way. */
    fun setSonEnabled(enabled: Boolean) {
        _sonUpdateStatus.value = true
        CommonUtils.launchInLifecycle(this) {
            val result = LazyWorker.worker.value.updateSettings(enabled)
            result.getFailure()?.let { handleError(it) }
            _sonUpdateStatus.value = false
        }
    }

    /** Asks for the list of the impacted devices (see [impactedDevicesEvent]). */
    fun showImpactedDevices() {
        impactedDevicesEvent.value = ConsumableEvent(true)
    }
}
