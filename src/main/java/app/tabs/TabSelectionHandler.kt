/*
 * Routes TabLayout selection and reselection events to one of three screens, picked by the integer
 * given at construction: 1 for the networks screen, 2 for the share-wifi screen, and any other
 * value for the third screen. On every event the stored object is cast to the type that matches
 * that integer, so a wrong pairing throws ClassCastException at the first tab event. Reselection
 * follows the same path as selection, except that case 1 does not rebuild the banner. Unselection
 * does nothing.
 */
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
                // The adapter position and the view model's banner index are both set to the tab
                // position before the static onTabSelected call and the banner update; a null
                // adapter skips only the first assignment.
                fragment.adapter?.position = tab.position
                fragment.viewModel.bannerIndex = tab.position
                NetworksFragment.onTabSelected(fragment, tab.position)
                // The banner updater receives the adapter's items, which are null when the adapter
                // is null, together with the new tab position.
                fragment.withBinding(NetworkBannerUpdater(fragment, fragment.adapter?.items, tab.position))
            }
            2 -> {
                val fragment = fragment as ShareWifiFragment
                // get throws IndexOutOfBoundsException if the item list is shorter than the tab
                // count; a null adapter or list passes a null item on.
                val item = fragment.adapter?.items?.get(tab.position) as ShareWifiTab?
                fragment.onWifiItemSelected(item, tab)
            }
            else -> {
                val fragment = fragment as TalreNixFragment
                fragment.selectedTabIndex = tab.position
                TalreNixFragment.selectTab(fragment, tab.position)
            }
        }
    }

    override fun onTabUnselected(tab: Tab) {
    }

    override fun onTabReselected(tab: Tab) {
        when (i) {
            1 -> {
                val fragment = fragment as NetworksFragment
                fragment.adapter?.position = tab.position
                fragment.viewModel.bannerIndex = tab.position
                // Unlike selection, reselection does not call withBinding with a
                // NetworkBannerUpdater, so the banner is not rebuilt.
                NetworksFragment.onTabSelected(fragment, tab.position)
            }
            2 -> {
                val fragment = fragment as ShareWifiFragment
                val item = fragment.adapter?.items?.get(tab.position) as ShareWifiTab?
                fragment.onWifiItemSelected(item, tab)
            }
            else -> {
                val fragment = fragment as TalreNixFragment
                fragment.selectedTabIndex = tab.position
                TalreNixFragment.selectTab(fragment, tab.position)
            }
        }
    }
}
