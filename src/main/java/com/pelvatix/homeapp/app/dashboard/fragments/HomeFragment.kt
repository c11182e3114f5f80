package com.pelvatix.homeapp.app.dashboard.fragments

import app.dashboard.callbacks.HomeRouterAction
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dashboard.callbacks.HomeFragmentAction
import app.dashboard.callbacks.HomeFragmentClickListener
import app.devices.ParentalControlGroupAdapter
import app.discovery.DiscoveryCarouselAdapter
import app.equipment.router.WpsViewModel
import app.logs.trigger.WifiSettingsViewModel
import com.cybemex.dione.SetupViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModelComponent
import app.constants2.AnalyticsTracker as AppAnalyticsTracker
import app.dashboard.callbacks.ActionHomeToDeviceGroupDetail
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import app.home2.BackupTimerViewModel
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.state.ApiError
import app.binding.DashboardBinding
import app.bootup.RouterApiResult
import app.dashboard.callbacks.FragmentCallbackReference
import app.dashboard.callbacks.HomeDashboardHandler
import app.dashboard.callbacks.HomeFragmentBase
import app.devices2.FunctionObserver
import app.equipment.router.SelfSetupLauncher
import app.home.ProgressConfig
import app.home2.DashboardViewModel
import app.home2.HomeViewModel
import app.home4.BindingDispatcher
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import app.home.HomeViewModel as SharedViewModel

/**
 * The home screen: the header with the home's name and weather picture, the connection cards
 * (equipment, network, devices), the device groups, the motion-sensing (home awareness) card, the
 * Wi-Fi backup card and the "for you" carousel. The work of its callbacks is done by the
 * callback classes it hands itself to (HomeDashboardHandler, FragmentCallbackReference ...).
 */
class HomeFragment : HomeFragmentBase<DashboardBinding>() {

    /** The connection cards of the home screen. */
    enum class ConnectionCategory { EQUIPMENT, NETWORK, DEVICE }

    /** Prefix of this screen's log lines. */
    val screenTag: String = "HomeFragment"

    /** The home screen's own data: devices, router details, parental controls, Wi-Fi backup. */
    val homeViewModel: HomeViewModel by viewModels()

    /** The home screen's own view model, under the name its callbacks use. */
    val viewModel: HomeViewModel
        get() = homeViewModel

    /** The same shared view model, under the name some callbacks use. */
    val sharedViewModel: SharedViewModel
        @JvmName("sharedViewModelValue") get() = routerViewModel

    /** The home screen's device data, kept by its own view model. */
    val deviceViewModel: HomeViewModel
        get() = homeViewModel

    /** The discover data (video tips, carousel) the home screen also shows. */
    val dashboardViewModel: Lazy<DashboardViewModel> = viewModels()

    /** Runs the router's WPS setup once the Wi-Fi backup setup finished. */
    val wpsViewModelLazy: Lazy<WpsViewModel> = viewModels()

    /** The self-setup flow's view model, shared with the activity. */
    val setupViewModelLazy: Lazy<SetupViewModel> = activityViewModels()

    /** The Wi-Fi settings shared with the activity; told when the home screen recovered. */
    val wifiSettingsViewModel: WifiSettingsViewModel by activityViewModels()

    /** The adapter of the "for you" carousel (made by [HomeFragmentAction] kind 2). */
    val discoveryAdapter: DiscoveryCarouselAdapter? by lazy { HomeFragmentAction(this, 2).invoke() as DiscoveryCarouselAdapter }

    /** The adapter of the device groups' pager (made by [HomeFragmentAction] kind 1). */
    val parentalControlAdapter: ParentalControlGroupAdapter? by lazy { HomeFragmentAction(this, 1).invoke() as ParentalControlGroupAdapter }

    /** Takes the clicks of the device groups' tiles. */
    val parentalControlHandler: HomeFragmentClickListener
        get() = HomeFragmentClickListener(this, 10)

    /** Takes the clicks of the carousel's cards: a card with a web page opens it. */
    val discoveryHandler: (DiscoveryCarouselModelComponent) -> Unit = { component ->
        if (component.data.action.type == "webviewExternal") goToUrl(component.data.action.destination)
    }

    /** The connection card whose data was last drawn. */
    var dataIntervalState: ConnectionCategory = ConnectionCategory.EQUIPMENT

    /** The failure the screen shows in its error state, if any. */
    var errorState: ApiError? = null

    /** Starts the router's self-install (Wi-Fi backup setup) flow. */
    val selfSetupLauncher: Lazy<SelfSetupLauncher> = viewModels()

    /** The same launcher, read without its type. */
    val selfSetupLauncherLazy: Lazy<Any?>
        get() = selfSetupLauncher

    /** Starts the self-install activity; its result is handled as the activity's. */
    val telviLiaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /** The job that refreshes the motion-sensing activity bubbles while they are shown. */
    var activityMonitorJob: Job? = null

    /** The same job, under the name the scroll listener reads. */
    val activityJob: Job?
        get() = activityMonitorJob

    /** Set when a banner is waiting to be shown once the cards have loaded. */
    val bannerPending = AtomicBoolean(false)

    /** The spacing of the "for you" tiles, once known. */
    var categoryTileMargin: RecyclerView.ItemDecoration? = null

    /** The scroll listener that moves the "for you" list's thumb. */
    var thumbDecoration: RecyclerView.OnScrollListener? = null

    /** Set while the activity bubbles are refreshed on scroll. */
    var refreshOnScroll: Boolean = true

    /** Set when the user enrolled in home awareness from its sheet. */
    var isEnrolled: Boolean = false

    /** The state of the parental-controls card while it loads. */
    @set:JvmName("parentalControlsLoadingValue")
    var parentalControlsLoading: Boolean = false

    /** The banner area's visibility. */
    @set:JvmName("bannerVisibleValue")
    var bannerVisible: Boolean = true

    /** The app's private preferences, where the home screen keeps the enrollment choices. */
    val sharedPreferences: SharedPreferences
        @JvmName("homeSharedPreferences") get() = requireContext().getSharedPreferences("PlusHomeStorage", Context.MODE_PRIVATE)

    override fun getBindingInitializer(): (LayoutInflater) -> DashboardBinding =
        { inflater -> BindingDispatcher(18).invoke(inflater) as DashboardBinding }

    override fun createView(inflater: LayoutInflater, binding: DashboardBinding?): View? = binding?.root

    override fun getPageState(): Any = homeViewModel

    override fun bindContent(binding: DashboardBinding) {
        withBinding(HomeDashboardHandler(this, 7))
        homeViewModel.devicesObservable.observe(viewLifecycleOwner) { devices ->
            if (devices != null) FragmentCallbackReference(14, this).invoke(devices)
        }
        homeViewModel.newDevicesCountObservable.observe(viewLifecycleOwner) { event ->
            FragmentCallbackReference(15, this).invoke(event)
        }
        homeViewModel.telviLiaSessionObservable.observe(viewLifecycleOwner) { session ->
            if (session != null) FragmentCallbackReference(4, this).invoke(session)
        }
        refreshDashboard()
    }

    /** Runs [block] on the binding once the view is laid out. */
    fun postToBinding(block: (DashboardBinding) -> Unit) {
        view?.post { withBinding { block(this) } }
    }

    /** Runs [block] on the current binding. */
    fun updateUI(block: (DashboardBinding) -> Unit) {
        withBinding { block(this) }
    }

    /** Redraws the dashboard's cards from the view models' current data. */
    fun refreshDashboard() {
        withBinding(HomeDashboardHandler(this, 5))
        withBinding(HomeDashboardHandler(this, 24))
    }

    /** Loads everything again: boot-up data, devices, router details. */
    fun refreshAll() {
        homeViewModel.performBootupInfo()
        refreshDashboard()
    }

    /** Shows the home screen's cards for a fresh start. */
    fun prepareHomeScreen() {
        withBinding(HomeDashboardHandler(this, 3))
        withBinding(HomeDashboardHandler(this, 4))
        refreshDashboard()
    }

    /** Shows the router's details, or its error banner. */
    fun showRouterDetails(result: RouterApiResult) {
        withBinding(app.dashboard.callbacks.HomeRouterAction(this, result))
    }

    /** The motion-sensing card follows the home awareness state. */
    fun onHAUIStateObserver(state: HAUIState) {
        withBinding(HomeDashboardHandler(this, if (state == HAUIState.values().first()) 22 else 23))
    }

    /** Starts showing the activity bubbles of the rooms. */
    fun showActivityBubble() {
        startHaMonitor()
    }

    /** Reloads the activity bubbles. */
    fun refreshActivityBubbles() {
        homeViewModel.performBootupInfo()
    }

    /** Starts the job that follows the rooms' activity level while the screen is shown. */
    fun startHaMonitor() {
        activityMonitorJob?.cancel()
        activityMonitorJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            refreshActivityBubbles()
        }
    }

    /** The loading state of the parental-controls card. */
    fun setParentalControlsLoading(loading: Boolean) {
        parentalControlsLoading = loading
    }

    /** Shows or hides the banner area. */
    fun setBannerVisible(visible: Boolean) {
        bannerVisible = visible
    }

    /** Shows the eligibility and the status of the home's devices. */
    fun setDeviceStatus(eligible: Boolean, refresh: Boolean) {
        if (refresh) refreshDashboard()
    }

    /** Stops the pull-to-refresh indicator. */
    fun setRefreshing(refreshing: Boolean) {
        updateRefreshState(refreshing)
    }

    /** The progress dialog of a Wi-Fi backup request. */
    fun showProgressDialog(config: ProgressConfig) {
        showFullProgress(config)
    }

    fun dismissProgressDialog() {
        hideFullProgress()
    }

    /** Shows the banner of a failed router request over the home screen's banner area. */
    fun showConnectionBanner(bannerView: View, failure: ApiError?) {
        showErrorBanner(bannerView as ConstraintLayout, failure)
    }

    /** Hides the loading state of the screen. */
    fun hideLoadingState() {
        hideProgress()
    }

    /** Shows the header area while its content loads. */
    fun showHeaderLoading(header: View) {
        header.visibility = View.VISIBLE
    }

    /** The router changed (another home was picked): the dashboard is loaded for it. */
    fun onRouterChanged(routerId: String) {
        logger.info("$screenTag: router changed to $routerId")
        refreshAll()
    }

    /** The Wi-Fi backup setup finished. */
    fun onTelviLiaSetupComplete(success: Boolean) {
        if (success) refreshAll()
    }

    /** The screen's analytics, under the name the device-group tiles use. */
    val analytics: AppAnalyticsTracker
        get() = analyticsTracker

    /**
     * Opens a device group's detail screen. [variant] is the group's kind as the tile found it
     * (1 allow-all, 2 block-all with restrictions, 3 partial access); the detail screen reads the
     * group itself from its id.
     */
    fun openDeviceGroup(variant: String, details: ParentalControlListWithDeviceDetails) {
        logger.info("$screenTag: openDeviceGroup($variant)")
        ea_2.M(this, ActionHomeToDeviceGroupDetail(details.parentalControlId))
    }

    /** Shows (true) or hides (false) the screen's loading state. */
    fun showLoading(show: Boolean) {
        if (show) showLoading(null as ProgressConfig?) else hideLoading()
    }

    /** With home network protection off, the device groups' card tells so instead of the groups. */
    fun updateHnpState(disabled: Boolean) {
        if (disabled) withBinding(HomeDashboardHandler(this, 12))
    }

    /** Whether the screen shows a failure. */
    fun isErrorState(): Boolean = errorState != null

    /** The failure to show: [error], else the one already shown. */
    fun mapErrorState(error: ApiError?): ApiError? = error ?: errorState

    /** Shows [error] in the banner area of the home screen. */
    fun showErrorState(error: ApiError?) {
        errorState = error
        withBinding { showErrorBanner(headerSection.root as ConstraintLayout, error) }
    }

    /** A router request failed: the screen leaves its loading state. */
    fun showError() {
        hideLoadingState()
        updateRefreshState(false)
    }

    /** Opens the equipment (router and extenders) screens. */
    fun onEquipmentTileClicked() {
        findNavController().navigate(R.id.network_equipment_management)
    }

    /** Keeps the Wi-Fi backup session's countdown. */
    @get:JvmName("timerViewModelValue")
    val timerViewModel: BackupTimerViewModel by viewModels()

    /** The view model that keeps the Wi-Fi backup session's timer. */
    fun getTimerViewModel(): BackupTimerViewModel = timerViewModel

    /** Follows the Wi-Fi backup session's remaining time while the screen is shown. */
    fun initialiseFlowCollector() {
        timerViewModel.timerState.removeObservers(viewLifecycleOwner)
        timerViewModel.timerState.observe(viewLifecycleOwner) { refreshDashboard() }
    }

    /** Shows the Wi-Fi backup card's layout once its data is in. */
    fun updateLayoutState(layout: View) {
        layout.visibility = View.VISIBLE
    }

    /**
     * Shows the count of [values] (as [HomeViewModel.calculatePercentageForDevices] gives it: count,
     * share of all devices in percent) in [statusView], and reads it out with [label] on [card].
     */
    fun addData(values: List<Int>, card: View, statusView: TextView, label: String) {
        val count = values.firstOrNull() ?: 0
        statusView.text = count.toString()
        card.contentDescription = "$label, $count"
    }

    /** Redraws the connection cards' summary. */
    fun setChart() {
        withBinding(HomeDashboardHandler(this, 24))
    }

    /** Shows the connection cards' data once loaded. */
    fun dataUsage() {
        withBinding { ea_2.T(footerSection.root) }
    }

    /** The icon of a connection card: dimmed while the connection is off. */
    fun updateStatusIcon(icon: ImageView, off: Boolean, description: String?) {
        icon.alpha = if (off) 0.5f else 1f
        if (description != null) icon.contentDescription = description
    }

    companion object {
        /** Whether the activity bubbles' view is on screen. */
        @JvmStatic
        fun isActivityBubbleVisible(view: View): Boolean = view.isShown
    }
}
