package app.tabs

import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabSelectionCallback
import app.wifi.ShareWifiTab
import app.wifi.fragments.NetworkBannerUpdater
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.ShareWifiFragment
import com.pelvatix.homeapp.servicesummery.TalreNixFragment

class TabSelectionHandler(val i: Int, val fragment: Any) : TabSelectionCallback {
    override fun onTabSelected(tab: Tab) {
        when (i) {
            1 -> {
                val fragment = fragment as NetworksFragment
                fragment.selectorAdapter?.selectedPosition = tab.position
                fragment.networksFilterSharedViewModel.selectedTabPosition = tab.position
                fragment.filterOptionSelected(tab.position)
                fragment.setBannerJob(NetworkBannerUpdater(fragment, fragment.selectorAdapter?.items, tab.position))
            }
            2 -> {
                val fragment = fragment as ShareWifiFragment
                val item = fragment.adapter2?.items?.get(tab.position) as ShareWifiTab?
                fragment.onWifiItemSelected(item, tab)
            }
            else -> {
                val fragment = fragment as TalreNixFragment
                fragment.talreNixTabPosition = tab.position
                fragment.selectTab(tab.position)
            }
        }
    }

    override fun onTabUnselected(tab: Tab) {
    }

    override fun onTabReselected(tab: Tab) {
        when (i) {
            1 -> {
                val fragment = fragment as NetworksFragment
                fragment.selectorAdapter?.selectedPosition = tab.position
                fragment.networksFilterSharedViewModel.selectedTabPosition = tab.position
                fragment.filterOptionSelected(tab.position)
            }
            2 -> {
                val fragment = fragment as ShareWifiFragment
                val item = fragment.adapter2?.items?.get(tab.position) as ShareWifiTab?
                fragment.onWifiItemSelected(item, tab)
            }
            else -> {
                val fragment = fragment as TalreNixFragment
                fragment.talreNixTabPosition = tab.position
                fragment.selectTab(tab.position)
            }
        }
    }
}
