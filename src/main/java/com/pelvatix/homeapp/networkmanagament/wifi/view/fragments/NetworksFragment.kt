/*
 * Shows the Wi-Fi networks as pager pages under a tab layout, with tab positions 0, 1 and 2
 * reported as primary, guest and IoT, backed by the activity-scoped WifiSettingsViewModel.
 * bindContent either defers while a Wi-Fi state change is still pending, judged by
 * WifiSettingsViewModel.getRemainingTime, or calls setupBinding, which attaches the tabs, restores
 * result banners, wires the adapter callbacks and observes the view model's LiveData. The same
 * remaining time also decides whether loadWifi reloads, which progress text is shown and how
 * errors are handled. setWifiEnabled starts that timer and launches UpdateWifiStateTask, while the
 * view model's banner type records which banner is up so hideBanner and clearStaleBanner can clear
 * or rebuild it.
 */
package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import analytics.ScreenActionTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.camera.camera2.internal.e0_2
import androidx.compose.ui.platform.t_2
import androidx.fragment.app.activityViewModels
import app.equipment.ui.ViewBindingFactory
import callbacks.BannerMessageAction
import app.dashboard.callbacks.FragmentResultCallback
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrotro.android.client.appsdk.adaptive.signup.j_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.homeapp.common.view.navigateSafely
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.rating.RatingActions
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import accessibility.ComposeExtensions
import coroutines.LaunchContext
import app.dashboard.callbacks.BindingActionLambda
import app.home.ProgressConfig
import app.binding.TabPagerTertiaryBinding
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import app.wifi3.WifiNetworkView
import app.home.ProviderFactory
import app.wifi.fragments.BaseNetworksFragment
import app.wifi.fragments.DelayedRefreshSuspendLambda
import app.wifi.fragments.NetworkBannerUpdater
import app.wifi.fragments.NetworksCallback
import app.wifi.fragments.NetworksTabAction
import app.wifi.fragments.WifiActionCallback
import app.wifi.fragments.WifiToggleHandler
import app.devices2.FunctionObserver
import app.rating.RatingActionReporter
import scopes.LifecycleScopes
import app.tabs.TabSelectionHandler
import app.wifi2.WifiListItemView
import wifisettings.UpdateWifiStateTask
import app.logs.trigger.WifiSettingsViewModel
import androidx.navigation.fragment.findNavController

class NetworksFragment : BaseNetworksFragment<TabPagerTertiaryBinding>() {

    /**
     * Nullable, so every use below goes through a null check and silently does nothing without an
     * adapter.
     */
    val adapter: WifiNetworkView? by w9_2.k(this, ProviderFactory(18))
    /**
     * Compared with isAttached == false below, so a null mediator never attaches.
     */
    private val tabLayoutMediator: TabLayoutMediator? by w9_2.k(this, NetworksTabAction(this, 0))
    var useSheet: CompoundButton? = null
    var selectedWifi: Wifi? = null
    val viewModel: WifiSettingsViewModel by activityViewModels()
    /**
     * One observer instance, registered on statusData in setupBinding.
     */
    val statusObserver = e0_2(15, this)
    val tabSelectedListener = TabSelectionHandler(1, this)
    /**
     * Keeps the most recent observer from navigateToDisableSheet so the next call can remove it.
     */
    private var disableSheetObserver: FunctionObserver<Any?>? = null

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.NetworkManagement

    override fun getPageState(): Any? = viewModel

    override fun getBindingInitializer(): (LayoutInflater) -> TabPagerTertiaryBinding = { ViewBindingFactory(17).invoke(it) as TabPagerTertiaryBinding }

    override fun createView(
        inflater: LayoutInflater,
        binding: TabPagerTertiaryBinding?
    ): View? {
        return binding?.rootLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshEnabled = true
    }

    override fun onBindingReady(binding: TabPagerTertiaryBinding?) {
        // Detaching on each new binding makes isAttached false, so setupBinding attaches the
        // mediator again to the new view's pager.
        tabLayoutMediator?.detach()

        // withBinding(null) yields the current binding, if any; the listener is added each time a
        // binding becomes ready.
        withBinding(null)?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onRefreshComplete() {
        // flags 1 leaves the value-2 bit clear, so no full-screen loader is shown; the swipe
        // indicator is hidden instead.
        NetworksFragment.loadWifi(
            fragment = this,
            flags = 1
        )
        hideSwipeRefresh()
        withBinding(ViewBindingFactory(18) as (TabPagerTertiaryBinding) -> Unit)
    }

    override fun bindContent(binding: TabPagerTertiaryBinding) {
        // Only a positive remaining time counts here: zero or negative becomes null and the page
        // is set up at once.
        val remaining = WifiSettingsViewModel.getRemainingTime()?.takeIf { it.toLong() > 0L }

        if (remaining != null) {
            val delay = remaining.toLong()
            // With a pending change, the overridden showProgress replaces this null config with
            // the Wi-Fi update texts.
            showProgress(null)
            
            // The delay, this fragment and the binding go to DelayedRefreshSuspendLambda; the
            // return skips setupBinding on this path.
            i9_2.m(
                LifecycleScopes.getLifecycleScope(viewLifecycleOwner),
                LaunchContext.context,
                null,
                DelayedRefreshSuspendLambda(delay, this, binding, null),
                2
            )
            return
        }
        setupBinding(binding)
    }

    override fun showProgress(config: ProgressConfig?) {
        // Any non-null remaining time counts here, unlike bindContent's check for a positive one:
        // with remaining 0, bindContent sets the page up straight away, yet progress still shows
        // the Wi-Fi update texts.
        val ongoingSetting = WifiSettingsViewModel.getRemainingTime() != null
        val adjustedConfig = if (ongoingSetting) {
            ProgressConfig(
                title = getString(R.string.router_wifi_turn_of_off),
                desc = getString(R.string.update_wifi_setting)
            )
        } else config
        super.showProgress(adjustedConfig)
    }

    override fun onError(error: ErrorEvent) {
        // Acts only when consume() returns non-null; while a change is pending it makes the same
        // call setupBinding makes for a WifiUpdateFailed banner instead of the base error
        // handling.
        if (error.consume() != null) {
            val hasPending = WifiSettingsViewModel.getRemainingTime() != null
            if (hasPending) {
                withBinding(NetworksCallback(this, 2))
            } else {
                super.onError(error)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner type is reset only when no change is pending, so a pending update's banner
        // type outlives the fragment in the activity-scoped view model.
        val remaining = WifiSettingsViewModel.getRemainingTime()
        if (remaining == null) {
            viewModel.setBannerType(NetworkBannerType.None)
        }
        // Reset to -1 here; onTabSelected overwrites it with a wifiId or 0.
        viewModel.startTimeMillis = -1L
    }

    override fun onResume() {
        super.onResume()
        val navController = findNavController()
        val destination = navController.currentDestination
        // Reloads only when the current destination's label equals the network_management string;
        // flags 2 sets the value-2 bit, so the loader is shown.
        if (destination?.label?.contentEquals(getString(R.string.network_management)) == true) {
            NetworksFragment.loadWifi(
                fragment = this,
                flags = 2
            )
        }
    }

    fun setupBinding(binding: TabPagerTertiaryBinding) {
        // Runs once per attached mediator; after onBindingReady detaches it, the next view's pager
        // gets the adapter again.
        if (tabLayoutMediator?.isAttached == false) {
            binding.viewPager.setAdapter(adapter)
            tabLayoutMediator?.attach()
            val tabLayout = binding.tabLayout
            ea_2.i(tabLayout)
        }
        // The banner type lives in the activity-scoped view model, so a success or failure banner
        // is redrawn on a new view.
        if (viewModel.getBannerType() == NetworkBannerType.WifiUpdateFailed) {
            withBinding(NetworksCallback(this, 2))
        }
        if (viewModel.getBannerType() == NetworkBannerType.WifiUpdateSuccess) {
            withBinding(NetworksCallback(this, 4))
        }
        // Every setupBinding call replaces these adapter callbacks with ones bound to this
        // fragment.
        adapter?.onPasswordToggle = FragmentResultCallback(this, 11)
        adapter?.onEditClick = WifiToggleHandler(this, 0)
        adapter?.onItemAction = NetworksCallback(this, 6)
        adapter?.onAction = WifiToggleHandler(this, 1)
        adapter?.onDeleteClick = NetworksCallback(this, 7)
        adapter?.onRetry = NetworksTabAction(this, 1)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.successEventView.observe(
            viewLifecycleOwner,
            FunctionObserver(NetworksCallback(this, 0), 11)
        )

        viewModel.wifiListView.observe(
            viewLifecycleOwner,
            FunctionObserver(NetworksCallback(this, 1), 11)
        )

        viewModel.statusData.observe(
            viewLifecycleOwner,
            statusObserver
        )
    }

    /** Attaches the tab mediator (and the pager's adapter) once per view, as setupBinding does. */
    fun attachTabs() {
        // Returns early without a binding; unlike setupBinding it wires no callbacks, banners or
        // observers.
        val binding = withBinding(null) ?: return
        if (tabLayoutMediator?.isAttached == false) {
            binding.viewPager.setAdapter(adapter)
            tabLayoutMediator?.attach()
        }
    }

    /** Redraws the pages of the tabs just submitted. */
    fun refreshTabs() {
        adapter?.notifyDataSetChanged()
    }

    fun clearStaleBanner() {
        // Success and failure banners are kept; any other banner is cleared, and only on the page
        // at the adapter's position.
        val bannerType = viewModel.getBannerType()
        if (bannerType != NetworkBannerType.WifiUpdateSuccess &&
            bannerType != NetworkBannerType.WifiUpdateFailed) {
            // Removes the banner shown on the currently selected page
            val networksAdapter = adapter
            if (networksAdapter != null) {
                val pageBinding = networksAdapter.holders.get(networksAdapter.position)?.binding
                if (pageBinding != null) {
                    val bannerContainer = pageBinding.bannerContainer
                    if (bannerContainer != null) {
                        bannerContainer.removeAllViews()
                        // Dropping the entry for this position as well as the views keeps the
                        // adapter from showing the banner again for that page.
                        networksAdapter.banners.remove(networksAdapter.position)
                        ea_2.z(bannerContainer)
                    }
                }
            }
        }
    }

    fun setWifiEnabled(
        wifi: Wifi,
        enabled: Boolean
    ) {
        // The rating action is recorded only for a real state change, but the banner reset, timer
        // and update below run either way.
        if (wifi.enabled != enabled) {
            RatingActionReporter.recordAction(RatingActions.TURN_ON_OFF_WIFI)
        }
        
        viewModel.setBannerType(NetworkBannerType.None)
        // Starting the timer before showProgress means that, once getRemainingTime is non-null,
        // the overridden showProgress swaps this transparent config for the update texts, loadWifi
        // skips reloading and onError takes the pending path.
        WifiSettingsViewModel.startRemainingTime()
        showProgress(ProgressConfig(
            transparentBackground = true
        ))
        
        // One analytics value per Wi-Fi type and direction; UNKNOWN reports nothing.
        if (enabled) {
            when (wifi.getWifiType()) {
                WifiFields.WifiType.PRIMARY -> {
                    (performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.EnablePrimaryWiFi)
                }
                WifiFields.WifiType.GUEST -> {
                    (performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.EnableGuestWiFi)
                }
                WifiFields.WifiType.IOT -> {
                    (performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.EnableIoTWiFi)
                }
                WifiFields.WifiType.UNKNOWN -> {}
            }
        } else {
            when (wifi.getWifiType()) {
                WifiFields.WifiType.PRIMARY -> {
                    (performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.DisablePrimaryWiFi)
                }
                WifiFields.WifiType.GUEST -> {
                    (performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.DisableGuestWiFi)
                }
                WifiFields.WifiType.IOT -> {
                    (performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.DisableIoTWiFi)
                }
                WifiFields.WifiType.UNKNOWN -> {}
            }
        }
        
        val settingsViewModel = viewModel
        // The update runs through the view model with the network's id and the target state.
        AppUtils2.launchInScope(
            settingsViewModel,
            UpdateWifiStateTask(settingsViewModel, wifi.wifiId, enabled, null)
        )
    }

    fun navigateToDisableSheet(wifi: Wifi) {
        // Navigation comes first; the result then arrives through wifiUpdateResult, and the
        // callback carries this wifi so it applies to the network the sheet was opened for.
        navigateSafely(NavigateAction(R.id.actionNetworksFragment_to_disableSixGHzBottomSheet))
        val liveData = viewModel.wifiUpdateResult
        val callback = WifiActionCallback(this, wifi, 1)
        // The observer is tied to the view lifecycle. An earlier call's observer is removed first,
        // so only the latest one stays registered on the LiveData.
        disableSheetObserver?.let { liveData.removeObserver(it) }
        val observer = FunctionObserver(callback, 11)
        disableSheetObserver = observer
        liveData.observe(viewLifecycleOwner, observer)
    }

    fun showBannerMessage(title: String?, message: String?) {
        // Other is neither success nor failure, so clearStaleBanner and hideBanner treat this
        // banner as plain and clear it without rebuilding.
        viewModel.setBannerType(NetworkBannerType.Other)
        withBinding(BannerMessageAction(this, title, message, 12))
    }

    override fun hideBanner(banner: View) {
        // The order matters: the page's banner views and its adapter entry are removed, and the
        // old banner type is read before it is reset to None.
        withBinding {
            super.hideBanner(banner)
            val networksAdapter = adapter
            if (networksAdapter != null) {
                val pageBinding = networksAdapter.holders.get(networksAdapter.position)?.binding
                if (pageBinding != null) {
                    val bannerContainer = pageBinding.bannerContainer
                    if (bannerContainer != null) {
                        bannerContainer.removeAllViews()
                        networksAdapter.banners.remove(networksAdapter.position)
                        ea_2.z(bannerContainer)
                    }
                }
            }
            val previousType = viewModel.getBannerType()
            viewModel.setBannerType(NetworkBannerType.None)
            // For success or failure banners, NetworkBannerUpdater gets the adapter's items and
            // the selected tab position to refresh the page content.
            if (previousType == NetworkBannerType.WifiUpdateSuccess ||
                previousType == NetworkBannerType.WifiUpdateFailed) {
                val wifiList = adapter?.items
                val currentPosition = tabLayout.selectedTabPosition
                withBinding(NetworkBannerUpdater(this@NetworksFragment, wifiList, currentPosition))
            }
        }
    }

    companion object {
        @JvmStatic
        fun onTabSelected(
            fragment: NetworksFragment,
            position: Int
        ) {
            val viewModel = fragment.viewModel
            val adapter = fragment.adapter
            // Stores the first network's wifiId of the selected tab, or 0 when the adapter, item
            // or networks are null or the list is empty.
            viewModel.startTimeMillis =
                adapter?.items?.get(position)?.networks?.firstOrNull()?.wifiId ?: 0L

            // Positions 0, 1 and 2 each report their tab click and set the tab layout's
            // accessibility label; any other position skips both.
            when (position) {
                0 -> {
                    (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.PrimaryWiFiTab)
                    fragment.withBinding(null)?.tabLayout?.let { tabLayout ->
                        ComposeExtensions.setAccessibilityDelegate(
                            tabLayout,
                            t_2(false, fragment.getString(R.string.tab_primary_label), null)
                        )
                    }
                }
                1 -> {
                    (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.GuestWiFiTab)
                    fragment.withBinding(null)?.tabLayout?.let { tabLayout ->
                        ComposeExtensions.setAccessibilityDelegate(
                            tabLayout,
                            t_2(false, fragment.getString(R.string.tab_guest_label), null)
                        )
                    }
                }
                2 -> {
                    (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.IoTWiFiTab)
                    fragment.withBinding(null)?.tabLayout?.let { tabLayout ->
                        ComposeExtensions.setAccessibilityDelegate(
                            tabLayout,
                            t_2(false, fragment.getString(R.string.tab_iot_label), null)
                        )
                    }
                }
            }

            // Leaving a tab hides passwords: each WifiListItemView among the views taken from the
            // page container at the adapter's position gets togglePasswordVisibility(false).
            val networksAdapter = fragment.adapter
            if (networksAdapter != null) {
                val pageBinding = networksAdapter.holders.get(networksAdapter.position)?.binding
                if (pageBinding != null) {
                    val container = pageBinding.container
                    for (view in j_2.m(container)) {
                        if (view is WifiListItemView) {
                            view.togglePasswordVisibility(false)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun loadWifi(
            fragment: NetworksFragment,
            flags: Int
        ) {
            // Bit 2 of flags asks for the loading indicator
            val showLoader = (flags and 2) != 0
            // Worked flags: 1 and 2 gives 0, so no loader; 2 and 2 gives 2, so it shows. While a
            // change is pending, neither the loader nor the reload happens.
            val remaining = WifiSettingsViewModel.getRemainingTime()
            if (remaining == null) {
                if (showLoader) {
                    fragment.showProgress(null)
                }
                fragment.viewModel.loadWifiSettings(false)
            }
        }
    }
}
