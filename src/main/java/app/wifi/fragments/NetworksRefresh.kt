package app.wifi.fragments

import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment

class NetworksRefresh(private val fragment:NetworksFragment) {
    suspend fun refresh() {
        // Passes flags 2 (show the loader) through unchanged to loadWifi.
        NetworksFragment.loadWifi(fragment, 2)
    }
}
