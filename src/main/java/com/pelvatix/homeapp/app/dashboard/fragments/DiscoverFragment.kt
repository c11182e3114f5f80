/*
 * Drives the discover screen: it inflates a DiscoverBinding, observes video tips, device controls,
 * device lists, HA state, loading and event sources, and renders them through binding callbacks.
 * Loading goes through fetchDiscoveryData, which starts LoadDevicesCoroutine on the dashboard view
 * model only while isTelviLiaDone holds; otherwise only the swipe indicator is cleared.
 * bindContent picks the start-up path. When the device is eligible and not flagged, or the session
 * is not done, it applies binding 15 and the carousel only. Otherwise it either replays the stored
 * router restart result or fetches cached data. A local broadcast receiver is registered in
 * onCreateView and unregistered in onDestroyView, tying it to the view's lifetime.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import accessibility.setConcatenatedString
import accessibility.setConcatenatedText
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoverVideoTipAdapter
import app.discovery.DiscoveryDeviceAdapter as DiscoveryRailAdapter
import app.devices.UnassignedDevicesAdapter
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dashboard.callbacks.CarouselBinder
import app.dashboard.callbacks.DiscoverAdaptersLambda
import app.dashboard.callbacks.DiscoverFragmentBase
import app.dashboard.callbacks.DiscoverFragmentHandler
import app.dashboard.callbacks.DiscoverFragmentObserver
import app.dashboard.callbacks.DiscoverRouterAction
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.common.utils.TouchConsumer
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel
import app.telvilia.TelviLiaSession as ControllerLogic
import app.binding.DiscoverBinding
import launcher.BindingFunction
import app.devices2.FunctionObserver
import app.tasks.DispatchingReceiver
import app.bootup.RouterApiResult
import app.home.BaseActivity
import app.home2.DashboardViewModel
import app.home2.FetchBootUpCoroutine
import app.home2.LoadDevicesCoroutine

/**
 * Discover screen
 */
class DiscoverFragment :
    DiscoverFragmentBase<DiscoverBinding>() {
    private val viewModel: DashboardViewModel by viewModels()
    lateinit var helper: TouchConsumer

    /** The app's private preferences, where the time the new devices were last seen is kept. */
    val sharedPreferences: android.content.SharedPreferences
        /**
         * Resolved on every access through requireContext, so reading it while the fragment is not
         * attached throws IllegalStateException.
         */
        @JvmName("discoverSharedPreferences") get() = requireContext().getSharedPreferences("PlusHomeStorage", android.content.Context.MODE_PRIVATE)
    /**
     * The three adapters use the same delegate and lambda type and differ only in the integer
     * passed to DiscoverAdaptersLambda (0, 1 or 2).
     */
    val videoTipAdapter:
            DiscoverVideoTipAdapter by w9_2.k(
        this,
        DiscoverAdaptersLambda(this, 0)
    )

    val discoverRailAdapter:
            DiscoveryRailAdapter by w9_2.k(
        this,
        DiscoverAdaptersLambda(this, 1)
    )

    val devicesAdapter:
            UnassignedDevicesAdapter by w9_2.k(
        this,
        DiscoverAdaptersLambda(this, 2)
    )

    override val logTag: String = "DiscoverFragment"

    /**
     * Set Screen Name
     */
    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.DeviceDiscovery

    /**
     * Public alias of the private viewModel; getPageState returns the same instance.
     */
    val discoverViewModel: DashboardViewModel
        get() = viewModel

    override fun getPageState(): Any = discoverViewModel

    /**
     * Built with code 7 and this fragment; it only receives while registered, from onCreateView
     * until onDestroyView.
     */
    private val subscriptionReceiver = DispatchingReceiver(7, this)


    /**
     * Fetching is gated on isTelviLiaDone. When it is false, only the swipe indicator is cleared
     * and no loader is shown. The stored timestamp defaults to 0 when it was never saved.
     */
    fun fetchDiscoveryData(isCachedData: Boolean, showLoader: Boolean) {

        if (isTelviLiaDone()) {
            if (showLoader) showProgress(null)
            val dashboardViewModel = discoverViewModel
            // The timestamp is read fresh on each call, so a value written between fetches is
            // picked up by the next one.
            val timestamp = sharedPreferences.getLong("NewDevicesObservedTimestamp", 0L)
            dashboardViewModel.logger.error("fetchDataForDiscoverScreen cached $isCachedData")
            // The coroutine is handed off and this method returns before loading ends; the loader
            // shown above is not hidden here.
            CommonUtils.executeCoroutine(
                dashboardViewModel,
                LoadDevicesCoroutine(dashboardViewModel, isCachedData, timestamp, null)
            )
        } else hideSwipeRefresh()
    }

    /**
     * Returned by getBindingInitializer as the inflater-to-binding factory.
     */
    private val bindingFactory: (LayoutInflater) -> DiscoverBinding = BindingFunction(14)

    override fun shouldShowAppBar(): Boolean =
        false

    override fun getBindingInitializer() =
        bindingFactory

    override fun createView(inflater: LayoutInflater, binding: DiscoverBinding?): View? = binding?.root

    /**
     * Focus goes to the title first, then each heading's current text is passed with a ",heading"
     * suffix to the accessibility helpers; the all-tips view uses a string resource with ",link"
     * instead of its own text.
     */
    override fun onBindingAttached(binding: DiscoverBinding): Unit = with(binding) {
        tvDiscover
            .requestFocus()

        setConcatenatedText(tvDiscover.text, ",heading", tvDiscover)

        setConcatenatedText(tvAvailableFeatures.text, ",heading", tvAvailableFeatures)

        setConcatenatedText(
            discoveryVideoTipsView
                .tvVideoTips.text, ",heading", discoveryVideoTipsView
                .tvVideoTips
        )

        setConcatenatedString(
            getString(R.string.all_videos_tips),
            ",link", discoveryVideoTipsView.tvAllTips
        )


        setConcatenatedText(tvNewDevices.text, ",heading", tvNewDevices)
    }

    override fun bindContent(binding: DiscoverBinding) {
        // All sources are observed with viewLifecycleOwner, so observers are removed when the view
        // is destroyed and a recreated view does not stack duplicates. The observer variants 0 to
        // 2 also receive the binding, while the handler variants 1 to 3 receive only the fragment.
        routerViewModel.videoTipsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(DiscoverFragmentObserver(this, binding, 0), 14)
        )

        discoverViewModel.deviceControlsSource.observe(
            viewLifecycleOwner,
            FunctionObserver(DiscoverFragmentObserver(this, binding, 1), 14)
        )

        discoverViewModel.deviceListSource.observe(
            viewLifecycleOwner,
            FunctionObserver(DiscoverFragmentObserver(this, binding, 2), 14)
        )

        discoverViewModel.haStateSource.observe(
            viewLifecycleOwner,
            FunctionObserver(DiscoverFragmentHandler(this, 1), 14)
        )
        discoverViewModel.loadingSource.observe(
            viewLifecycleOwner,
            FunctionObserver(DiscoverFragmentHandler(this, 2), 14)
        )

        discoverViewModel.eventSource.observe(
            viewLifecycleOwner,
            FunctionObserver(DiscoverFragmentHandler(this, 3), 14)
        )

        // Handler variant 0 is applied once, before the start-up branch below.
        withBinding(DiscoverFragmentHandler(this, 0))

        // Example: an eligible device whose session response is still null makes isTelviLiaDone
        // false, so this branch runs, and it shows the carousel without fetching any data.
        if (CommonUtils.isEligibleAndNotFlagged() || !isTelviLiaDone()) {
            withBinding(BindingFunction(15))
            loadDiscoveryCarousel()

        } else {
            // Reached only when the session is done and the eligible-and-not-flagged check fails;
            // a BHR4 device still gets binding 15.
            loadDiscoveryCarousel()
            if (DeviceHolder.device?.deviceType == NetworkDeviceType.BHR4) {
                withBinding(BindingFunction(15))
            }
            (requireActivity() as BaseActivity).hideNavigationBarAndAddBackButton(false)
            // After a reset or reboot, the cached fetch is skipped and the failure from the last
            // restart event is rebound instead; a missing event or content yields a null failure
            // passed to toRouterApiResult.
            if (isResetOrRebootRouter()) {
                val event = routerViewModel.routerRestartApiEvent.value as ConsumableEvent<*>?
                val failure = (event?.content as RouterApiResult?)?.failure
                val result = toRouterApiResult(failure)
                withBinding(DiscoverRouterAction(result, this))
            }
            else{
                // Normal start: cached data with a loader.
                fetchDiscoveryData(true, true)
            }

        }


    }

    /**
     * Refreshes the discover data
     */
    override fun onRefreshRequested() {
        observeBackPress()
        // Refresh always asks for uncached data with a loader, still subject to the isTelviLiaDone
        // gate.
        fetchDiscoveryData(false, true)
        // When supported, the boot-up info fetch is started as well, and progress is shown again
        // for it even if fetchDiscoveryData already showed it.
        if (ConfigUtil.isAltaZaSupportedByRouter2()) {
            showProgress(null)
            val dashboardViewModel = discoverViewModel
            dashboardViewModel.logger.error("** performHABootupInfo()  **")
            CommonUtils.executeCoroutine(dashboardViewModel, FetchBootUpCoroutine(dashboardViewModel, null))
        }
    }

    /** Set in onCreate, before any view exists. */
    var init = false

    /**
     * onCreate in fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before super.onCreateView, so each new view registers once and the matching
        // unregister in onDestroyView keeps registrations balanced.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            subscriptionReceiver,
            IntentFilter("HASubscriptionBroadcastId")
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // To unregister
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(subscriptionReceiver)
    }

    /**
     * Method is used to render the video tips
     */
    fun showVideoTips(list: List<*>) {
        logger.error("$logTag: DiscoveryVideoTipLiveData : DiscoverVideoTipItem size ${list.size}")
        // An empty list does not clear tips already bound; the previous carousel stays as it was.
        if (list.isNotEmpty()) {
            withBinding(CarouselBinder(this, list, 1))
        }
    }

    /**
     * Method is used to initialise the discovery rail view
     */
    fun loadDiscoveryCarousel() {
        // Eligible routers show the rail at once. Otherwise it needs a backup session response for
        // which ea_2.F is false, the opposite of what isTelviLiaDone requires. A null rail value
        // binds nothing in either case.
        if (ControllerLogic.isTelviLiaEligible) {
            (routerViewModel.railLiveData
                .value as DiscoveryCarouselModel?)?.let {
                    // CarouselBinder variant 0 binds rail items; variant 1 is used for video tips.
                    withBinding(
                CarouselBinder(this, it
                .data.items, 0))
                }
        } else {
            // A null response binds nothing, so the rail stays empty until a later call.
            val response = routerViewModel.telviLiaSessionResponse
            if (response != null && !ea_2.F(response)) {
                (routerViewModel.railLiveData
                    .value as DiscoveryCarouselModel?)?.let {
                        withBinding(
                            CarouselBinder(this, it
                                .data.items, 0))
                    }
            }
        }
    }

    /**
     * Devices that are not eligible always count as done. Eligible ones need a non-null session
     * response for which ea_2.F returns true; for example, eligible with a null response gives
     * false.
     */
    fun isTelviLiaDone():
            Boolean =
            if (CommonUtils.isEligibleDevice()) {
                val response = routerViewModel.telviLiaSessionResponse
                if (response != null) ea_2.F(response) else false
            } else true


    override fun onRouterApiResult(routerAPIResult: RouterApiResult) {
        // When the session is not done, both indicators are cleared and the result is dropped
        // without being bound.
        if (!isTelviLiaDone()) {
            hideProgress()
            hideSwipeRefresh()
            return
        }
        // Uses the three-argument DiscoverRouterAction form with variant 2, unlike the restart
        // path, which passes the result first.
        withBinding(DiscoverRouterAction(this, routerAPIResult, 2))
    }

    override fun handleRouterRestartResult(data: Any?) {
        // The base handling runs first; the result is then converted and bound the same way as the
        // reset or reboot path in bindContent.
        super.handleRouterRestartResult(data)
        val result = toRouterApiResult(data)
        withBinding(DiscoverRouterAction(result, this))

    }

    /**
     * Reloads the discover data after pull to refresh
     */
    override fun onRefreshComplete() {
        logger.error("$logTag pull to refresh")
        // Pull to refresh fetches uncached data without a loader, then re-renders the current
        // video tips if the live value is non-null.
        fetchDiscoveryData(isCachedData = false, showLoader = false)
        (routerViewModel.videoTipsLiveData.value as List<*>?)?.let { videoTipsList ->
            showVideoTips(videoTipsList)
        }

    }
}
