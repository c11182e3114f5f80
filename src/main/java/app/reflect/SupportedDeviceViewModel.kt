/*
 * Holds the state of the supported-device flow. The compatible device info and the enable response
 * arrive through LiveData fields. userCompatibleDevices and deviceIds are plain lists that
 * EnableSupportedDevicesLambda reads and rewrites when enableSelectedDevices launches it.
 */
package app.reflect

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevice
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo
import app.config.ServiceProvider
import logging.TaggedLogger
import loggers.LoggerFactory

class SupportedDeviceViewModel(val configManager: ServiceProvider) : BaseViewModel() {
    val logger: TaggedLogger =
        LoggerFactory.create("SupportedDeviceViewModel", "tag", "SupportedDeviceViewModel")

    val compatibleDevicesInfo = j0_2<UserCompatibleDevicesInfo>()
    /**
     * The same object as compatibleDevicesInfo, not a read-only view, so observers of either see
     * the same values.
     */
    val compatibleDevicesInfoLive = compatibleDevicesInfo

    init {
        // Created but never kept.
        j0_2<Any>()
    }

    val enableDeviceResponse = j0_2<EnableDeviceResponse>()
    val enableDeviceResponseLive = enableDeviceResponse

    /**
     * Plain ArrayLists shared with the coroutine started by enableSelectedDevices, which clears
     * and refills deviceIds on every run.
     */
    val userCompatibleDevices: ArrayList<UserCompatibleDevice> = ArrayList()
    val deviceIds: ArrayList<String> = ArrayList()

    /** Enables the compatible devices for home awareness; [host] is told when the request fails. */
    fun enableSelectedDevices(host: app.home.HomeViewModel) {
        // Runs the enable lambda inside the block given to CommonUtils.launchInLifecycle, with
        // this view model passed as the owner.
        com.pelvatix.homeapp.common.utils.CommonUtils.launchInLifecycle(this) {
            EnableSupportedDevicesLambda(host, this@SupportedDeviceViewModel).invoke()
        }
    }
}
