/*
 * Shows each Wi-Fi network from the shared settings view model as a tab over a pager. wifiList
 * emissions feed the adapter. The mediator links tabs to pages. The selection listener stores the
 * chosen band id, reports an analytics click for the guest, IoT or primary interface and announces
 * the tab for accessibility. onCreate loads settings unless an update is pending. bindContent
 * shows progress and sets up the tabs, delayed by the remaining update time when it is positive.
 * onDestroy resets selectedBandId to -1.
 */
package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import app.wifi3.WifiDetailsAdapter as ShareWifiTabAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.home.BaseActivity
import app.home.ProgressConfig
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.rating.RatingActions
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import app.binding.TabPagerBinding
import app.equipment.ui.ViewBindingFactory
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rating.sendRatingAction
import analytics.ScreenActionTracker
import viewutils.launchOnView
import app.wifi.fragments.BaseShareWifiFragment
import app.wifi.fragments.ShareWifiFragmentArgs
import app.wifi.ShareWifiTab
import app.logs.trigger.WifiSettingsViewModel

class ShareWifiFragment : BaseShareWifiFragment<TabPagerBinding>() {

    /**
     * Turns true when the first Wi-Fi list reaches the adapter.
     */
    var tabsInitialized = false

    val networkViewModel by activityViewModels<WifiSettingsViewModel>()

    val adapter: ShareWifiTabAdapter? by w9_2.k(this) { ShareWifiTabAdapter() }

    val args by navArgs<ShareWifiFragmentArgs>()

    private val tabLayoutMediator: TabLayoutMediator? by w9_2.k(this) {
        withBinding(null)?.let { binding ->
            TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }
        }
    }

    /**
     * Created at construction, since result launchers must be registered before the fragment is
     * started; any result, whatever its code, reloads the settings.
     */
    val resultLauncher = registerForActivityResult(i_2()) {
        networkViewModel.loadWifiSettings(true)
    }

    override fun getBindingInitializer(): (LayoutInflater) -> TabPagerBinding = { ViewBindingFactory(20).invoke(it) as TabPagerBinding }

    /**
     * Only a new selection acts; tapping the tab already selected reports and announces nothing.
     */
    val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onWifiItemSelected(adapter?.getTab(tab.position), tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * position holds the tab's entry from the adapter, or null when the adapter is null.
     */
    fun onWifiItemSelected(position: ShareWifiTab?, tab: TabLayout.Tab) {
        adapter?.let { wifiAdapter ->
            runCatching {
                wifiAdapter.viewHolders[tab.position]?.switchState?.update(false)
            }
        }
        // A missing entry, item or id stores 0L.
        networkViewModel.selectedBandId = position?.item?.wifiId ?: 0L
        // The id is cut to Int and matched against the interface type values; a null id, or one
        // matching neither guest nor IoT, takes the primary branch.
        when (position?.item?.wifiId?.toInt()) {
            WifiFields.WifiInterfaceType.INTERFACE_GUEST.value() -> {
                (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.GuestWiFiTab)
                withBinding(null)?.tabLayout?.let { tabLayout ->
                    val message = getString(R.string.tab_guest_label)
                    launchOnView(tabLayout) {
                        tabLayout.announceForAccessibility(message)
                    }
                }
            }

            WifiFields.WifiInterfaceType.INTERFACE_IOT.value() -> {
                (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.IoTWiFiTab)
                withBinding(null)?.tabLayout?.let { tabLayout ->
                    val message = getString(R.string.tab_iot_label)
                    launchOnView(tabLayout) {
                        tabLayout.announceForAccessibility(message)
                    }
                }
            }

            else -> {
                (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.PrimaryWiFiTab)
                withBinding(null)?.tabLayout?.let { tabLayout ->
                    val message = getString(R.string.tab_primary_freq_label, tab.text)
                    launchOnView(tabLayout) {
                        tabLayout.announceForAccessibility(message)
                    }
                }
            }
        }
    }

    override fun showProgress(config: ProgressConfig?) {
        var cfg = config
        // A pending Wi-Fi update replaces the default progress texts
        if (networkViewModel.getRemainingTime() != null) {
            cfg = ProgressConfig(
                getString(R.string.router_wifi_turn_of_off),
                getString(R.string.update_wifi_setting),
                false,
                false,
                false,
            )
        }
        super.showProgress(cfg)
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.ShareWiFi
    }

    override fun getPageState(): Any {
        return networkViewModel
    }

    fun setupTabs(binding: TabPagerBinding) {

        // Runs on every emission, replacing the adapter items and adding the selection listener
        // again each time.
        networkViewModel.wifiList.observe(viewLifecycleOwner) { wifiList: List<Wifi> ->
            tabsInitialized = true
            adapter?.items = wifiList
            withBinding(null)?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        }
        binding.pager.apply {
            // Keeps up to 4 pages on each side of the current one alive.
            offscreenPageLimit = 4
            // The pager saves no state of its own; the tabs are rebuilt from the view model data.
            isSaveEnabled = false
            adapter = this@ShareWifiFragment.adapter
        }
        // Attached after the pager has its adapter, since TabLayoutMediator refuses to attach to a
        // pager without one; a null mediator skips this.
        tabLayoutMediator?.attach()
        // An action on a page also sets the selected band, in addition to tab selection.
        adapter?.onActionClicked { _, bandId ->
            networkViewModel.selectedBandId = bandId
        }
        adapter?.onLearnMoreClicked {
            networkViewModel.onLearnMoreClicked()
        }
        adapter?.onRouterClicked {
            networkViewModel.loadWifiSettings(true)
        }
    }

    override fun onBindingReady(binding: TabPagerBinding?) {
        (activity as BaseActivity).restoreDefaultToolbar()
        tabLayoutMediator?.detach()
        binding?.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun bindContent(binding: TabPagerBinding) {
        // Progress is shown on every bind here, not only when an update is pending.
        showProgress(null)
        // As on the mesh screen: null, zero or negative sets up the tabs at once; 3000 waits 3000
        // ms first.
        val remainingTime = networkViewModel.getRemainingTime()?.takeIf { it > 0 }
        if (remainingTime != null) {
            // Wait for the pending Wi-Fi update before setting up the tabs
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(remainingTime)
                setupTabs(binding)
            }
        } else {
            setupTabs(binding)
        }
        // Sent on every bind, without waiting for the delayed tab setup.
        sendRatingAction(RatingActions.SHARE_WIFI)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a positive pending time, no load starts here; the delayed setup then observes
        // whatever list the shared model already holds.
        if (networkViewModel.getRemainingTime()?.takeIf { it > 0 } != null)
            return
        networkViewModel.loadWifiSettings(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // -1L marks no screen, unlike the 0L used for a tab without an id.
        networkViewModel.selectedBandId = -1L
    }

    override fun onError(errorEvent: ErrorEvent) {
        val error = errorEvent.error
        // A null error passes the original event; otherwise a copy is wrapped in a new one.
        super.onError(if (error != null) ErrorEvent(Error.copyOf(error)) else errorEvent)
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: TabPagerBinding?,
    ): View? {
        return binding?.root
    }

}
