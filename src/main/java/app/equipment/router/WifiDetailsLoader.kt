/*
 * Returns a coroutine block that loads Wi-Fi details and judges WPS eligibility from the enabled
 * primary networks, passing a ConsumableEvent of (eligible, reason) to router.wpsEligibilityData.
 * The reason is null when eligible and "WPA3" or "SSIDBroadcast" otherwise. A non-null failure is
 * logged and given to router.handleFailure.
 */
package app.equipment.router

import api.WifiService
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiSecurityType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType
import kotlinx.coroutines.CoroutineScope

internal fun wifiDetailsLoader(
    router: WifiDetailsRouter
): suspend CoroutineScope.() -> Unit = {
    val result = WifiService.getWifiDetails(false)
    if (result.isSuccess) {
        @Suppress("UNCHECKED_CAST")
        val wifiDetails = result.data as List<Wifi>
        router.logger.debug("onSuccess wifiDetails $wifiDetails")
        val primaryNetworks = wifiDetails.filter { it.getWifiType() == WifiType.PRIMARY && it.enabled == true }
        // WPS needs at least one enabled primary network that broadcasts its SSID and is not WPA3-only
        val ssidHidden = primaryNetworks.all { it.ssidBroadcast == false }
        // Hidden networks are left out, and a null ssidBroadcast counts as broadcasting. For
        // example, enabled primaries A (broadcast, WPA3) and B (hidden, WPA2) give ssidHidden
        // false and allWpa3 true, so the verdict is (false, "WPA3").
        val allWpa3 = primaryNetworks.filter { it.ssidBroadcast != false }.all { it.securityType == WifiSecurityType.WPA3.value }
        if (primaryNetworks.isNotEmpty() && !ssidHidden) {
            if (allWpa3) {
                router.wpsEligibilityData.i(ConsumableEvent(Pair(false, "WPA3")))
            } else {
                router.wpsEligibilityData.i(ConsumableEvent(Pair(true, null)))
            }
        } else {
            router.wpsEligibilityData.i(ConsumableEvent(Pair(false, "SSIDBroadcast")))
        }
    }
    val failure = result.failure
    if (failure != null) {
        router.logger.debug("getWiFiDetails failure")
        router.handleFailure(failure)
    }
}
