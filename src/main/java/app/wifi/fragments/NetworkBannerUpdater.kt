/*
 * Decides which offline banner, if any, the networks screen shows, based on which Wi-Fi entries in
 * each network tab are enabled. It runs as a callback that receives the tab-pager binding. It
 * leaves the screen alone while the view model reports an update failure or success banner.
 * Otherwise it ends in exactly one call to the fragment's showBannerMessage or clearStaleBanner.
 */
package app.wifi.fragments

import app.binding.TabPagerTertiaryBinding
import app.wifi.NetworkTab
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType
import com.pelvatix.homeapp.R

/**
 * Shows an offline warning for [networkList] unless an update result banner is showing.
 *
 * mode 0 = also warn when only the primary Wi-Fi is offline
 * other modes = clear the banner in that case
 */
class NetworkBannerUpdater(
    val fragment: NetworksFragment,
    val networkList: List<NetworkTab>?,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {
        (binding as TabPagerTertiaryBinding).run {
            with(fragment) {
                if (viewModel.run {
                        getBannerType() != NetworkBannerType.WifiUpdateFailed &&
                                getBannerType() != NetworkBannerType.WifiUpdateSuccess
                    })
                    // A null list changes nothing. An empty list leaves both flags false, so the
                    // all-offline banner is shown unless both a refresh and an update are pending.
                    networkList?.run {
                        var buttonOn = false
                        var primaryOn = false
                        when{
                            // While a refresh and an update are both pending, every network counts
                            // as online, so the banner is cleared.
                            viewModel.pendingRefresh && viewModel.pendingUpdate -> {
                                buttonOn = true
                                primaryOn = true
                            }
                            else -> for (network in this) {
                                // enabled is compared with true, so a null value counts as off.
                                // Any enabled entry in any tab sets buttonOn, and an enabled
                                // PRIMARY entry in any tab sets primaryOn.
                                if (network.networks.any { it.enabled == true }) {
                                    buttonOn = true
                                }
                                if (network.networks
                                        .any {
                                            it.getWifiType() == WifiType.PRIMARY && it.enabled == true
                                        }) { primaryOn = true }
                            }
                        }
                        when {
                            // The all-offline check comes first, so the primary-offline messages
                            // appear only when some network is still enabled.
                            !buttonOn -> showBannerMessage(
                                getString(R.string.msg_all_networks_offline),
                                getString(R.string.network_offline_warning_desc)
                            )

                            !primaryOn -> if (mode == 0) {
                                // Only the first tab's sonEnabled chooses the title. False or null
                                // gives the generic offline title, paired with the same
                                // primary-offline description.
                                when (firstOrNull()?.sonEnabled) {
                                    true -> showBannerMessage(
                                        getString(R.string.msg_primary_wifi_offline),
                                        getString(R.string.network_primary_wifi_offline_warning_desc)
                                    )

                                    else -> showBannerMessage(
                                        getString(R.string.network_offline_warning),
                                        getString(R.string.network_primary_wifi_offline_warning_desc)
                                    )
                                }
                            } else clearStaleBanner()


                            else -> clearStaleBanner()
                        }
                    }
            }
        }
    }
}
