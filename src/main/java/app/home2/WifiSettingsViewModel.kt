/*
 * Holds a Wi-Fi repository and a router equipment repository and sets up three requests through
 * createTimedRequest, each given a time in milliseconds. filterByType splits a network list by
 * type, and WifiFlowLambda uses it to fill the primary, guest and IoT tabs.
 */
package app.home2

import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import api.LazyWorker
import app.bootup.BaseViewModel
import defaults.FallbackPlugin
import app.locator.RepositoryBinding as RouterEquipmentRepository
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WifiSettingsViewModel(
    repository: FallbackPlugin,
    routerEquipmentPageRepository: RouterEquipmentRepository
) : BaseViewModel(0) {
    val wifiRepository: FallbackPlugin = repository
    val routerEquipmentRepository: RouterEquipmentRepository = routerEquipmentPageRepository

    companion object {
        /**
         * Shared by the Wi-Fi list request and the SON settings request.
         */
        private val refreshInterval = 60.toDuration(DurationUnit.SECONDS)

        /**
         * Returns a new list in the original order. UNKNOWN always yields an empty list, even when
         * entries of unknown type exist. Example: for entries P, G, P and type PRIMARY the result
         * holds both P entries.
         */
        fun filterByType(viewModel: WifiSettingsViewModel, list: List<Wifi>, type: WifiFields.WifiType): ArrayList<Wifi> {
            val filtered = ArrayList<Wifi>()
            for (wifi in list) {
                val keep = when (type) {
                    WifiFields.WifiType.PRIMARY -> wifi.getWifiType() == WifiFields.WifiType.PRIMARY
                    WifiFields.WifiType.GUEST -> wifi.getWifiType() == WifiFields.WifiType.GUEST
                    WifiFields.WifiType.IOT -> wifi.getWifiType() == WifiFields.WifiType.IOT
                    WifiFields.WifiType.UNKNOWN -> false
                }
                if (keep) {
                    filtered.add(wifi)
                }
            }
            return filtered
        }
    }

    // The connected-devices request is given 45 seconds. The Wi-Fi list and SON settings
    // requests share refreshInterval, which is 60 seconds.
    internal val connectedDevices = createTimedRequest(45.toDuration(DurationUnit.SECONDS).inWholeMilliseconds) { routerEquipmentRepository.getDevices(false) }
    /**
     * inWholeMilliseconds turns the shared 60-second interval into 60000 before createTimedRequest
     * receives it.
     */
    internal val wifiList = createTimedRequest(refreshInterval.inWholeMilliseconds) { fetchStatus() }
    internal val sonSettings = createTimedRequest(refreshInterval.inWholeMilliseconds) { LazyWorker.refreshService.value.loadSettings(false) }

    init {
        androidx.lifecycle.MutableLiveData<Any?>()
        WifiFlowLambda(this, null, 0)
    }
}
