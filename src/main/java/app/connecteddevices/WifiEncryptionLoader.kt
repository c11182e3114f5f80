package app.connecteddevices

import api.EQWorkManager
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TechnicalInfoField
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields

/**
 * Fetches the network info and replaces the "Encryption" row in the view
 * model's device queue with the security type of the Wi-Fi named [ssIDName].
 */
class WifiEncryptionLoader(
    private val viewModel: ConnectedDevicesViewModel,
    private val ssIDName: String
) {
    suspend fun load() {
        EQWorkManager.getEQWorkerManager().getNetworkInfo(true)
            .let { result ->
                result.onSuccess { networkInfo ->
                    try {
                        // If no network has this SSID, the row's value becomes null.
                        val registeredSsidDetail = networkInfo.firstOrNull { it.v == ssIDName }
                        // The old row is removed before adding, so the queue holds one
                        // "Encryption" row.
                        viewModel.deviceQueue.removeIf { e -> e.a == "Encryption" }
                        viewModel.deviceQueue.add(
                            TechnicalInfoField(
                                "Encryption",
                                if (registeredSsidDetail?.d() == WifiFields.WifiSecurityType.WPA2) {
                                    // For WPA2 only, the "(Recommended)" suffix is stripped from
                                    // the label.
                                    registeredSsidDetail.d()
                                        .b()
                                        .replace("(Recommended)", "")
                                        .trim()
                                } else {
                                    registeredSsidDetail?.d()?.b()
                                }
                            )
                        )
                    } catch (ex: Throwable) {
                        // Failures are ignored; the page state is still published below.
                    }
                    // This is set on success even if building the row threw. A failed network
                    // fetch publishes nothing.
                    viewModel.mutablePageState.value = ConsumableEvent(true)
                }
            }
    }
}
