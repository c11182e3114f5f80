/*
 * Click action that asks the system Wi-Fi settings to add a WPA2 network built from the current
 * SSID and passphrase states. It acts only when isAndroid14OrNewer() returns true and does nothing
 * otherwise. The intent goes through the captured launcher, so the outcome arrives at that
 * launcher's result callback.
 */
package com.cybemex.dione

import android.content.Intent
import android.net.wifi.WifiNetworkSuggestion
import android.os.Bundle
import com.cybemex.dione.common.Helper
import androidx.activity.result.ActivityResultLauncher as k_2
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ConnectWifiSuggestionAction(
    val launcher: k_2<android.content.Intent>,
    val busyState: androidx.compose.runtime.MutableState<Boolean>,
    val ssidState: androidx.compose.runtime.State<String>,
    val passphraseState: androidx.compose.runtime.State<String>,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (isAndroid14OrNewer()) {
            // The flag is cleared before the attempt and set back to true only if building or
            // launching throws.
            busyState.value = false
            try {
                val suggestion = WifiNetworkSuggestion.Builder()
                    .setSsid(ssidState.value)
                    .setWpa2Passphrase(passphraseState.value)
                    .build()
                val list = ArrayList<WifiNetworkSuggestion>()
                list.add(suggestion)
                val extras = Bundle()
                // The add-networks settings action reads its suggestions from this extra as a
                // list, so even one network is wrapped in an ArrayList.
                extras.putParcelableArrayList("android.provider.extra.WIFI_NETWORK_LIST", list)
                val intent = Intent("android.settings.WIFI_ADD_NETWORKS")
                intent.putExtras(extras)
                launcher.launch(intent)
            } catch (e: Exception) {
                busyState.value = true
                val log = Helper.L
                log.e(tag = "ConnectDevices", throwable = e)
            }
        }
    }
}
