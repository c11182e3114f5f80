package app.home2

import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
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
         * Shared by the config request and the device-action request.
         */
        private val refreshInterval = 60.toDuration(DurationUnit.SECONDS)

        /**
         * Keeps list order. UNKNOWN always gives an empty list.
         */
        fun filterByType(viewModel: WifiSettingsViewModel, list: List<Wifi>, type: WifiFields.WifiType): ArrayList<Wifi> {
            val filtered = ArrayList<Wifi>()
            for (wifi in list) {
                val keep = when (type) {
                    WifiFields.WifiType.PRIMARY -> wifi.getWifiType() == WifiFields.WifiType.PRIMARY
                    WifiFields.WifiType.GUEST -> wifi.getWifiType() == WifiFields.WifiType.GUEST
                    WifiFields.WifiType.IOT -> wifi.getWifiType() == WifiFields.WifiType.IOT
                    // This when covers every WifiType constant, so adding a constant stops
                    // compilation until it is handled here.
                    WifiFields.WifiType.UNKNOWN -> false
                }
                if (keep) {
                    filtered.add(wifi)
                }
            }
            return filtered
        }
    }

    init {
        androidx.lifecycle.MutableLiveData<Any?>()
        // The connected-devices request is given 45 seconds. The next two share refreshInterval,
        // which is 60 seconds.
        registerRequest(createTimedRequest(this, 45.toDuration(DurationUnit.SECONDS), ConnectedDevicesHolder(this, null)))
        val configRequest = Config2(this, null)
        registerRequest(createTimedRequest(this, refreshInterval, configRequest))
        registerRequest(createTimedRequest(this, refreshInterval, DeviceActionListener(this, null)))
        WifiFlowLambda(this, null, 0)
    }
}
