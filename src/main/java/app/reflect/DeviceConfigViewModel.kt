/*
 * Holds the compatible-device list for a device configuration screen; fetchAllDevices runs a
 * CompatibleDevicesFetcher in the view model's lifecycle, which fills mutableResult.
 */
package app.reflect

import androidx.lifecycle.MutableLiveData as j0_2
import app.config.ServiceProvider
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.CompatibleDevicesInfo

class DeviceConfigViewModel(private val configManager: ServiceProvider) : BaseViewModel() {

    internal val mutableResult = j0_2<CompatibleDevicesInfo>()

    /**
     * Returns the same object as mutableResult, so a value posted through either is seen by both.
     */
    internal val result: j0_2<CompatibleDevicesInfo> get(){
        return mutableResult


}

    /** Loads the compatible devices into [result]; a failure goes to the error event. */
    fun fetchAllDevices() {
        CommonUtils.launchInLifecycle(this) { CompatibleDevicesFetcher(this@DeviceConfigViewModel).fetch() }
    }
}
