package app.wifi.fragments

import app.binding.TabPagerTertiaryBinding
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedRefreshSuspendLambda(
    private val delayMillis: Long,
    private val fragment: NetworksFragment,
    private val model: TabPagerTertiaryBinding
) {
    suspend fun refresh() {
        // Waits on the caller's dispatcher, then switches to Main because the fragment's views are
        // changed.
        delay(delayMillis)
        withContext(Dispatchers.Main) {
            // Selection is copied from the view model before bindNetworks runs.
            fragment.wifiNetworkView?.let { it.selectedItem = fragment.viewModel.selectedItem }
            fragment.bindNetworks(model)
            fragment.updateSetupState(SetupStateContinuation(fragment, 4))
            fragment.updateUiState(2)
        }
    }
}
