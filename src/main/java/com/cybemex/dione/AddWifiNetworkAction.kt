/*
 * Wraps the current SSID and passphrase in a one-item WPA2 suggestion list and launches the system
 * add-networks screen through the given launcher when clicked. It raises the error flag if
 * anything throws.
 */
package com.cybemex.dione

import android.content.Intent
import android.net.wifi.WifiNetworkSuggestion
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cybemex.dione.common.Helper

private class AddWifiNetworkAction(
    private val launcher: ActivityResultLauncher<Intent>,
    private val showError: MutableState<Boolean>,
    private val ssidState: State<String>,
    private val passphraseState: State<String>,
) : () -> Unit {

    override fun invoke() {
        // When this check fails the click does nothing, and showError keeps its earlier value.
        if (isAndroid14OrNewer()) {
            // Clear any earlier error so that only a failure of this attempt shows.
            showError.value = false
            try {
                val suggestionsList = ArrayList<WifiNetworkSuggestion>()
                val wifiSuggestion = WifiNetworkSuggestion.Builder()
                    .setSsid(ssidState.value)
                    .setWpa2Passphrase(passphraseState.value)
                    .build()
                suggestionsList.add(wifiSuggestion)

                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    Settings.EXTRA_WIFI_NETWORK_LIST,
                    suggestionsList
                )

                val intent = Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
                intent.putExtras(bundle)

                launcher.launch(intent)
            } catch (e: Exception) {
                // Any failure, from the builder or from the launch, ends up here and sets the flag
                // until the next attempt.
                showError.value = true
                Helper.L.e(tag = "PostSetupNetworkDetails", throwable = e)
            }
        }
    }
}
