package app.wifi.fragments

import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment

class NetworksRefresh(private val fragment:NetworksFragment) {
    suspend fun refresh() {
        // Passes mode 2 through unchanged to refreshNetworks.
        NetworksFragment.refreshNetworks(fragment, 2)
    }
}
