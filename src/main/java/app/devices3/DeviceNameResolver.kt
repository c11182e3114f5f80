/*
 * Fills in the first value of one device-list entry with the primary 5 GHz SSID of its device,
 * then publishes a copy of the whole list to selectedDeviceData. The entry at entryIndex is
 * replaced in every path, so it never stays null after invoke returns. A failure with code 401
 * leads to one delayed retry using the matching device from the current boot-up data. Any other
 * failure, a failed retry, or a device missing from boot-up gives "".
 */
package app.devices3

import app.dashboard.util.CommonUtils
import app.mapper.DeviceMapper
import app.network.WifiSessionHelper
import app.session2.SessionManager as AccountProvider
import app.telvilia.TelviLiaSession
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SUDevice
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DeviceNameResolver(
    private val deviceEntry: Pair<String?, SUDevice>,
    private val deviceList: MutableList<Pair<String?, SUDevice>>,
    private val entryIndex: Int,
    private val viewModel2: MultiAddressViewModel
) {

    suspend fun invoke() {
        // With Wi-Fi backup enabled, hash profiles present and account setup complete, no
        // lookup is made and the entry gets "".
        if (TelviLiaSession.isTelviLiaEnabled
            && deviceEntry.second.device.hasHashProfiles()
            && deviceEntry.second.device.isSetupComplete == true
        ) {
            deviceList[entryIndex] = "" to deviceEntry.second
            viewModel2.selectedDeviceData.value = ConsumableEvent(deviceList.toMutableList())
            return
        }

        // The lookup result is handled by the onFailure and onSuccess blocks below, and each block
        // writes the same entry and publishes the list.
        val deviceMap = DeviceMapper.toMap(deviceEntry.second.device)
        val result = WifiSessionHelper.fetchPrimary5GhzSsid(deviceMap)

        result.onFailure { error ->
            val errorCode = error.code.toIntOrNull()
            val resultPair = when (errorCode) {
                401 -> {
                    // Wait before retrying with the device from the current boot-up data
                    delay(10.seconds.inWholeMilliseconds)
                    val bootUpSession =
                        CommonUtils.getBootUp(AccountProvider)
                    val encodedRouterDevice =
                        bootUpSession?.devices?.firstOrNull {
                            it.deviceId.equals(
                                deviceEntry.second.device.deviceId,
                                ignoreCase = true
                            )
                        }

                    if (encodedRouterDevice != null) {
                        val deviceMap = DeviceMapper.toMap(encodedRouterDevice)
                        val ssidResult = WifiSessionHelper.fetchPrimary5GhzSsid(deviceMap)
                        (ssidResult.getOrNull() ?: "") to deviceEntry.second
                    } else {
                        ("" to deviceEntry.second)
                    }
                }

                else -> {
                    "" to deviceEntry.second
                }
            }
            // Only the first value changes; the SUDevice is kept. toMutableList publishes a new
            // list, so later writes to deviceList do not change an event that has already been
            // sent.
            deviceList[entryIndex] = resultPair
            viewModel2.selectedDeviceData.value = ConsumableEvent(deviceList.toMutableList())
        }
        result.onSuccess { ssid ->
            deviceList[entryIndex] = ssid to deviceEntry.second
            viewModel2.selectedDeviceData.value = ConsumableEvent(deviceList.toMutableList())
        }
    }
}
