/*
 * Turns the network list and SON settings into per-type tabs for NetworksFragment, then installs
 * those tabs on the tab pager. Branch 0 receives SONSettings for the Wifi list held in items. It
 * records the 6 GHz network and pending flags in the fragment's view model, groups the networks
 * into PRIMARY, GUEST and IOT tabs, and hands a branch-1 instance carrying those tabs to
 * withBinding. Branch 1 receives the TabPagerTertiaryBinding, submits the tabs to the adapter,
 * moves the pager to the tab holding the starting wifi id, and then runs NetworkBannerUpdater. The
 * secondary constructors fix the branch number, so callers pick the behaviour by the arguments
 * they pass.
 */
package app.wifi.fragments

import app.binding.TabPagerTertiaryBinding
import app.wifi.NetworkTab
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.vz_crsp_sdk_lib.model.SONSettings
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiFrequencyType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType

// Runs one of two lambda bodies of NetworksFragment, selected by [branch].
class NetworksFragmentLambda internal constructor(
    val branch: Int,
    val fragment: NetworksFragment,
    val items: List<*>?
) : (Any?) -> Unit {

    /**
     * Builds the branch-1 instance, whose items are the finished tabs.
     */
    constructor(fragment: NetworksFragment, tabs: ArrayList<NetworkTab>) : this(1, fragment, tabs)

    /**
     * Builds the branch-0 instance; items must be a non-null Wifi list, or the !! in invoke
     * throws.
     */
    constructor(networks: List<Wifi>?, fragment: NetworksFragment) : this(0, fragment, networks)

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val settings = value as SONSettings
                val networks = items!! as List<Wifi>
                // Only the first 6 GHz network in list order is used. If there is none,
                // selectedWifi and pendingUpdate keep their old values while pendingRefresh
                // becomes false.
                val sixGhzWifi = networks.firstOrNull {
                    it.getFrequencyType() == WifiFrequencyType.FREQ_6_GHZ
                }
                if (sixGhzWifi != null) {
                    fragment.viewModel.selectedWifi = sixGhzWifi
                    fragment.viewModel.pendingUpdate =
                        settings.meshUserEnabledConfig == true
                }
                fragment.viewModel.pendingRefresh =
                    sixGhzWifi?.enabled == true
                var visibleNetworks = networks
                if (settings.meshUserEnabledConfig == true) {
                    // With mesh enabled only the first primary network is kept
                    visibleNetworks = networks.filterIndexed { index, wifi ->
                        if (wifi.getWifiType() == WifiType.PRIMARY) {
                            // A primary network survives only at the index of the first primary.
                            // For example, with primaries at indexes 0 and 2 only index 0 remains,
                            // while non-primary entries at any index stay.
                            index == networks.indexOfFirst { it.getWifiType() == WifiType.PRIMARY }
                        } else true
                    }
                }
                val filteredTabs = ArrayList<NetworkTab>()
                // Tab order is fixed as primary, guest, IoT whatever the list order; networks of
                // UNKNOWN type match no tab and are dropped.
                for (wifiType in listOf(
                    WifiType.PRIMARY,
                    WifiType.GUEST,
                    WifiType.IOT
                )) {
                    val wifiList =
                        visibleNetworks.filter { wifi ->
                            when (wifiType) {
                                WifiType.PRIMARY ->
                                    wifi.getWifiType() == WifiType.PRIMARY
                                WifiType.GUEST ->
                                    wifi.getWifiType() == WifiType.GUEST
                                WifiType.IOT ->
                                    wifi.getWifiType() == WifiType.IOT
                                WifiType.UNKNOWN -> false
                            }
                        }
                    // A type with no networks gets no tab, so there may be fewer than three tabs,
                    // or none.
                    if (wifiList.isNotEmpty()) {
                        // Only the primary tab carries the 6 GHz network; the mesh flag is passed
                        // as is, possibly null.
                        filteredTabs.add(
                            NetworkTab(
                                wifiType,
                                wifiList,
                                if (wifiType == WifiType.PRIMARY) sixGhzWifi
                                else null,
                                settings.meshUserEnabledConfig
                            )
                        )
                    }
                }
                fragment.withBinding(
                    NetworksFragmentLambda(fragment, filteredTabs)
                )
            }
            else -> {
                // Branch 1 expects items to be the tab list built by branch 0.
                val binding = value as TabPagerTertiaryBinding
                val tabs = items as List<NetworkTab>
                fragment.adapter?.submitTabs(tabs)
                fragment.attachTabs()
                fragment.refreshTabs()
                // The value from startTimeMillis is matched against each network's wifiId; -1
                // skips preselection.
                val startWifiId = fragment.viewModel.startTimeMillis
                if (startWifiId != -1L) {
                    val currentTabs = fragment.adapter?.currentTabs()
                    // The fallback to 0 applies only when the adapter is null; if no tab holds the
                    // id, indexOfFirst yields -1.
                    val index =
                        currentTabs?.indexOfFirst { tab ->
                            tab.networks.any { wifi ->
                                wifi.wifiId == startWifiId
                            }
                        } ?: 0
                    // false switches pages without the scroll animation.
                    binding.viewPager.setCurrentItem(index, false)
                }
                binding.tabLayout.addOnTabSelectedListener(fragment.tabSelectedListener)
                val bannerIndex = fragment.viewModel.bannerIndex
                // The same tabs and the view model's banner index go to NetworkBannerUpdater,
                // which runs against the binding next.
                fragment.withBinding(
                    NetworkBannerUpdater(
                        fragment,
                        tabs,
                        bannerIndex
                    )
                )
            }
        }
    }
}
