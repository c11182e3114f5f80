/*
 * Provides the base for the app's screens: it hosts a shared frame binding (swipe refresh, scroll
 * container, progress container) into which each subclass places the view of its own binding, and
 * it drives the activity's toolbar, banners, tooltips and progress overlays from one place.
 * Lifecycle order matters: onCreate logs and tracks the launch, onCreateView asks the subclass for
 * its view and moves it into the frame's container, onViewCreated subscribes observers to the
 * shared HomeViewModel and to the page-state view model and restores a pending banner, and
 * onDestroyView removes those same subscriptions. Results from the view models (errors, router
 * operations, speed tests, connectivity) are routed to open handlers that subclasses override.
 * State shared across screens lives in the companion's visitedScreenNames and in
 * BannerController.lastBannerData.
 */
package com.pelvatix.homeapp.common.view

import accessibility.setAccessibilityText
import app.dashboard.callbacks.BindingActionLambda
import app.dashboard.callbacks.CallbackDispatcher
import app.dashboard.callbacks.FragmentAccessor
import app.constants2.AnalyticsTracker
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.dashboard.state.ApiError
import app.home.ActionClickListener
import app.home.AppTourJob
import app.home.BannerController
import app.home.BannerData
import app.home.BannerData2
import app.home.BaseActivity
import app.home.BubblePopup
import app.home.BubblePopup2
import app.home.FragmentActionFunction
import app.home.FragmentCallbackHandler
import app.home.FragmentLiveDataObserver
import app.home.BannerHost
import app.home.HomeViewModel
import app.home.LoadingStateView
import app.home.OnTouchHandler
import app.home.ProgressConfig
import app.home.RouterOpsResult
import app.home.ToolbarClickForwarder
import app.home.TooltipPopupWindow
import app.home.ViewLifecycleCollector
import app.actions.DispatchFunction0
import app.actions.FragmentCreationExtrasProvider
import callbacks.LinkClickCallback
import clicks.ClickDispatcher
import codec.CharCodec
import codec.EncodedReader
import codec.KeyedDecoder
import codec.LabelDecoder
import codec.PairDecoder
import codec.Salts
import codec.Seeds
import codec.Shifts
import codec.TextDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment
import com.pelvatix.homeapp.app.appstart.error.ErrorUriBuilder
import com.pelvatix.homeapp.app.appstart.getstarted.EULAFragment
import com.pelvatix.homeapp.app.appstart.login.SSOLoginFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.LastSpeedTestStore
import com.pelvatix.homeapp.common.view.web.chatbot.ChatBotWebViewFragment
import com.pelvatix.homeapp.databinding.FragmentBaseBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaActivityFragment
import com.pelvatix.homeapp.networkgraph.fragments.NetworkGraphFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.homeapp.networkmanagament.equipment.model.LastSpeedTestResult
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultStatus
import com.pelvatix.vz_crsp_sdk_lib.model.AppTourScreenTemplate
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import config.ConfigStore
import app.onboarding.Injector
import extensions.LifecycleExtensions
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Job as ActiveJob
import kotlin.coroutines.resume
import kotlin.reflect.KProperty
import app.dashboard.init.ActionDispatcher
import logging.Logger
import logging.TaggedLogger
import app.dashboard.flow.m0_2
import androidx.navigation.NavDirections as Directions
import navigation.OptionsBuilder
import app.devices2.FunctionObserver as ObserverAdapter
import analytics.ScreenActionTracker
import tags.BannerTag
import text.setLinkAccessibility
import app.dashboard.tour.AppTourPopup
import app.analytics.screen.ScreenTracker
import viewmodel.BaseStateViewModel
import app.bootup.BaseViewModel
import app.bootup.RouterApiResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf

/**
 * VB is the subclass's own view binding; getBindingInitializer and createView produce it, and
 * bindViews, withBinding and the onBinding* hooks hand it back to the subclass.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), BannerHost {
    /**
     * Holds the app-tour popup that startCollecting hands to AppTourJob; onDestroyView and
     * showFullProgress cancel it, and onDestroyView also clears it.
     */
    var collectJob: AppTourPopup? = null
    /**
     * The job that startCollecting stores; showFullProgress cancels it so the tour does not keep
     * running under the full-screen progress overlay.
     */
    var viewJob: ActiveJob? = null
    /**
     * Default answer of isRefreshEnabled; it is read only in onViewCreated, so a change made later
     * takes effect when the next view is created.
     */
    var refreshEnabled = false
    /**
     * Created in onViewCreated from the frame binding; until then it is null, so showProgress and
     * hideProgress do nothing.
     */
    var progressController: LoadingStateView? = null
    /**
     * The tooltip shown last by showToolTip or showOverlayTooltip; onStop dismisses it and sets
     * the field back to null.
     */
    var popupWindow: TooltipPopupWindow? = null
    /**
     * Its flow is part of the preference key that isTourComplete looks up.
     */
    var tourTemplate: AppTourScreenTemplate? = null
    /**
     * Set in onViewCreated; the banner methods use ?.let, so they do nothing before the view
     * exists.
     */
    var bannerController: BannerController? = null

    /**
     * Backs the binding getter, which reads it with delegatedProperties[0]; childBindingDelegate
     * below is read with delegatedProperties[1].
     */
    private val bindingDelegate = h_2(this, FragmentActionFunction(this, 0))
    private val childBindingDelegate = h_2(this, FragmentActionFunction(this, 1))
    /**
     * Prefix of the debug lines written by handleRouterOthersResult and onAppViewModelResult;
     * subclasses override it to tell their logs apart.
     */
    open val logTag: String = "BaseFragment"
    /**
     * Builds the TaggedLogger on first use from the String that FragmentActionFunction(this, 2)
     * returns; the Lazy is typed Any?, so logger and every call site cast it.
     */
    private val loggerLazy: Lazy<Any?> = lazy { TaggedLogger(FragmentActionFunction(this, 2).invoke() as String) }
    /**
     * The three lazies below are typed Any? and cast where read: the screen tracker in onCreate,
     * SharedPreferences in preferences, and the AnalyticsTracker shared by analyticsTracker and
     * performanceTimer.
     */
    private val screenTrackerLazy: Lazy<Any?> = lazy(FragmentActionFunction(this, 3))
    private val preferencesLazy: Lazy<Any?> = lazy(FragmentActionFunction(this, 4))
    private val analyticsTrackerLazy: Lazy<Any?> = lazy(FragmentActionFunction(this, 5))
    /**
     * Resolves HomeViewModel on first access through the view-model store and factory that the two
     * FragmentAccessor references supply; getRouterViewModelInstance is the only reader.
     */
    private val homeViewModelLazy = ViewModelLazy(
        HomeViewModel::class,
        FragmentAccessor(20, this)::viewModelStore,
        FragmentAccessor(21, this)::viewModelFactory,
        FragmentCreationExtrasProvider(this)
    )
    /**
     * Dependency 28 from the Injector, cast to LastSpeedTestStore in getLastSpeedTestStore.
     */
    private val speedTestStoreLazy: Lazy<Any?> = Injector.lazyDependency(28)

    /**
     * Observers subscribed in onViewCreated: errorEventObserver on
     * HomeViewModel.errorEventLiveData, eventObserver through getEventObserver, statusObserver on
     * getStatusLiveData, and the rest on the page-state view model's LiveData; each is a field, so
     * the same instance is reused every time the view is recreated.
     */
    val errorEventObserver = FragmentLiveDataObserver(this, 5)
    val eventObserver = FragmentLiveDataObserver(this, 6)
    private val statusObserver = FragmentLiveDataObserver(this, 7)
    val sharedErrorObserver = FragmentLiveDataObserver(this, 0)
    val routerResultObserver = FragmentLiveDataObserver(this, 1)
    val speedTestObserver = FragmentLiveDataObserver(this, 2)
    /**
     * Toolbar click listeners; configureToolbar wraps each in a WeakReference before handing it to
     * the activity's toolbar views, so those views do not hold the listeners strongly.
     */
    val toolbarInfoClickListener = ActionClickListener(this, 1)
    val notificationIconClickListener = ActionClickListener(this, 2)
    val toolbarOptionClickListener = ActionClickListener(this, 3)
    val searchIconClickListener = ActionClickListener(this, 0)
    private val networkObserver = FragmentLiveDataObserver(this, 3)
    val appViewModelObserver = FragmentLiveDataObserver(this, 4)

    /**
     * The frame binding; every use in this class goes through a safe call, so calls made while it
     * is null do nothing.
     */
    val binding: FragmentBaseBinding?
        get() = bindingDelegate.l(this, delegatedProperties[0]) as FragmentBaseBinding?

    @Suppress("UNCHECKED_CAST")
    val childBinding: VB?
        get() = childBindingDelegate.l(this, delegatedProperties[1]) as VB?

    fun showToolTip(anchorView: View, rect: Rect? = null, title: String? = null, headerText: String) {
        val centerX: Int
        if (rect != null) {
            centerX = rect.centerX()
        } else {
            val visibleRect = Rect()
            anchorView.getGlobalVisibleRect(visibleRect)
            centerX = visibleRect.centerX()
        }
        val context = requireContext()
        val width = requireActivity().window.decorView.width
        val tooltip = BubblePopup2(context, anchorView, centerX, width)
        val tooltipBinding = tooltip.bindingLazy
        if (title != null) {
            val titleView = tooltipBinding.value.titleText
            titleView.text = title
            ea_2.T(titleView)
        }
        tooltipBinding.value.subtitleText.text = headerText
        val location = IntArray(2)
        val anchor = tooltip.getAnchorView()
        anchor.getLocationOnScreen(location)
        // showAsDropDown offsets from the anchor's left edge, so each branch below subtracts
        // location[0] to turn a screen x into an anchor-relative one.
        val halfWidth = tooltip.width / 2
        val anchorCenterX = tooltip.anchorCenterX
        val screenWidth = tooltip.screenWidth
        // Keeps the tooltip inside the screen horizontally
        val xOffset = if (anchorCenterX + halfWidth > screenWidth) {
            // Worked case with screenWidth 1080 and tooltip width 600 (halfWidth 300):
            // anchorCenterX 900 overflows the right edge (900 + 300 > 1080) and the bubble is
            // pinned to the right margin; 200 is under 300 and is pinned to the left margin; 540
            // centres the bubble on the anchor, at 540 - 300 = 240 on screen.
            screenWidth - tooltip.width - location[0] - tooltip.horizontalMargin()
        } else if (anchorCenterX < halfWidth) {
            -location[0] + tooltip.horizontalMargin()
        } else {
            anchorCenterX - location[0] - halfWidth
        }
        tooltip.showAsDropDown(anchor, xOffset, 0, 0)
        popupWindow = tooltip
    }

    /**
     * NavController.navigate throws when the directions do not fit the current destination;
     * runCatching turns that into a debug log instead of a crash.
     */
    fun navigateTo(directions: Directions) {
        runCatching {
            findNavController().navigate(directions, ea_2.u())
        }.onSuccess {
            (logger as TaggedLogger).debug("Navigation successful")
        }.onFailure {
            (logger as TaggedLogger).debug("Navigation failed +" + it.message)
        }
    }

    /**
     * Does nothing when the error screen is already the current destination, so repeated errors do
     * not stack error screens; the faces list is popped first so going back from the error does
     * not land on it.
     */
    fun showErrorScreen(code: String) {
        val errorScreenType = ErrorControllerFragment.ErrorScreenType.Okay
        val destination = findNavController().currentDestination
        if (destination == null || destination.id != R.id.errorControllerFragment) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.label == resources.getString(R.string.faces_list)) {
                findNavController().popBackStack()
            }
            ea_2.K(this, ErrorUriBuilder.buildErrorUri(code, errorScreenType, false), null)
        }
    }

    /**
     * Picks the error LiveData by view-model type; any other type, including null, gives null, and
     * the status observer is then never attached.
     */
    fun getStatusLiveData(): LiveData<ErrorEvent>? {
        return when (val pageState = getPageState()) {
            is BaseViewModel -> pageState.errorEvents
            is BaseStateViewModel -> pageState.errorLiveData
            else -> null
        }
    }

    /**
     * Subclasses may override it; the base does nothing until onViewCreated has created
     * progressController.
     */
    open fun showProgress(message: ProgressConfig?) {
        progressController?.showStatus(message)
    }

    open val logger: Logger
        get() = loggerLazy.value as Logger

    /** The screen tracker of this screen, made on first use. */
    val lifecycleTracker: Lazy<Any?>
        get() = screenTrackerLazy

    /** The function that inflates this screen's own binding. */
    fun bindingInflater(): (LayoutInflater) -> VB = getBindingInitializer()

    /** Shows the pull-to-refresh indicator while [refreshing] is true; null stops it. */
    fun updateRefreshState(refreshing: Boolean?) {
        // refreshing == true maps null to false, so null stops the indicator.
        binding?.containerSwipeRefresh?.isRefreshing = refreshing == true
    }

    /** Hands this screen's own binding, once inflated, to the subclass. */
    @Suppress("UNCHECKED_CAST")
    fun bindViews(binding: ViewBinding) {
        // onBindingAttached runs before bindContent, so a subclass can prepare state that
        // bindContent relies on.
        onBindingAttached(binding as VB)
        bindContent(binding)
    }

    /** Lets the subclass start observing its view model once its views are bound. */
    @Suppress("UNCHECKED_CAST")
    fun observeViewModel(binding: ViewBinding) {
        onBindingReady(binding as VB)
    }

    /** Goes back from this screen, as the back button does. */
    fun handleBackPress() {
        popBackStack()
    }

    /** Starts handling the back button for this screen. */
    fun observeBackPress() {
        registerBackPressedHandler()
    }

    /**
     * Part of the tour key in isTourComplete; a null screen name becomes the text "null" in that
     * key.
     */
    open fun getScreenName(): VZAnalyticConstants.ScreenName? = null

    /**
     * Returns null for an empty list, meaning no tour.
     */
    open fun pickTourTemplate(availableTours: ArrayList<AppTourScreenTemplate>): AppTourScreenTemplate? =
        availableTours.firstOrNull()

    /**
     * Worked cases: RouterDetails marks the router available, clears disconnectionFlag and gives
     * RouterApiResult(true, details, null); ApiError marks it unavailable and gives (false, null,
     * error); null or any other type marks it unavailable and gives (false, null, null).
     */
    fun handleRouterResult(data: Any?): RouterApiResult {
        return data?.let {
            val status = (it as? RouterDetails)
            getRouterViewModelInstance().isRouterUnavailable = status == null
            if (!getRouterViewModelInstance().isRouterUnavailable) {
                val flag = getRouterViewModelInstance().disconnectionFlag
                // Retries until the flag is cleared atomically
                while (!flag.compareAndSet(flag.get(), false)) {
                }
            }
            RouterApiResult(
                !getRouterViewModelInstance().isRouterUnavailable,
                status,
                it as? ApiError
            )
        } ?: run {
            getRouterViewModelInstance().isRouterUnavailable = true
            RouterApiResult(false, null, null)
        }
    }

    /** Runs [block] on the screen's binding (its receiver) once it is there; gives the binding. */
    fun withBinding(block: (VB.() -> Any?)?): VB? {
        // Without a child binding the block is skipped and null is returned, so callers can use
        // the return value to tell whether anything ran.
        val b = childBinding ?: return null
        block?.invoke(b)
        return b
    }

    /** Releases what [viewBinding] holds once its view is destroyed; nothing by default. */
    open fun cleanupBinding(viewBinding: VB?) {
    }

    /** The screen's own binding, or null while there is no view. */
    @JvmName("getChildBindingOrNull")
    fun getBinding(): VB? = childBinding

    /** Sets up the toolbar with [title], as [setupToolbar]. */
    fun setUpToolbar(title: String?) = setupToolbar(title)

    /** Runs [block] on the binding once it is there, as [withBinding]. */
    fun renderContent(block: VB.() -> Unit) {
        withBinding(block)
    }

    /** Whether the screen draws its own header instead of the app bar's. */
    open val setHasOwnHeader: Boolean get() = true

    /** Whether the screen shows the bottom navigation bar. */
    open val hasBottomBar: Boolean get() = true

    /** The screen's observer of banner events; none by default. */
    open val bannerObserver: Observer<*>? get() = null

    /**
     * Defaults to false when the key was never written; setResetOrRebootRouter is the only writer
     * in this class.
     */
    fun isResetOrRebootRouter() = preferences.getBoolean("ResetOrRebootRouter", false)

    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    val analyticsTracker: AnalyticsTracker
        get() = analyticsTrackerLazy.value as AnalyticsTracker

    /** The screen's analytics tracker, as [analyticsTracker]. */
    fun analytics(): AnalyticsTracker = analyticsTracker

    /** The screen's logger, as [logger]. */
    fun logger(): Logger = logger

    /** The screen's click and timing tracker: the same object as [analyticsTracker]. */
    val performanceTimer: AnalyticsTracker
        get() = analyticsTrackerLazy.value as AnalyticsTracker

    /** The screen's state holder (its view model); by default the one [provideViewModel] gives. */
    open fun getPageState(): Any? = provideViewModel()

    /** The screen's view model, for screens that name it this way; none by default. */
    open fun provideViewModel(): Any? = null

    /**
     * A true reset-or-reboot flag suppresses the no-connection screen, so a subclass that keeps
     * the base behaviour only navigates there when no reset or reboot is recorded.
     */
    open fun checkConnection() {
        if (!isResetOrRebootRouter()) {
            ea_2.K(this, Uri.parse("vzhome://no-connection-error"), null)
        }
    }

    /**
     * BindingActionLambda runs through withBinding, so nothing is shown while the child binding is
     * null.
     */
    fun showErrorBanner(bannerView: ConstraintLayout, apiError: ApiError?) {
        withBinding(BindingActionLambda(this, bannerView, apiError, 3))
    }

    open fun handleRouterOthersResult(data: Any?) {
        (logger as TaggedLogger).debug("$logTag handleRouterOthersResult")
    }

    /**
     * The reset flag is cleared for any data, successful or not; the success banner appears only
     * for RouterDetails and only once bannerController exists.
     */
    open fun handleRouterRestartResult(data: Any?) {
        setResetOrRebootRouter(false)
        if (data is RouterDetails) {
            bannerController?.let { controller ->
                val title = getString(R.string.router_restart_success_text, CommonUtils.getDeviceTypeLabel(false))
                controller.show(
                    BannerData(
                        title,
                        "",
                        Bundle(0),
                        R.drawable.notification_success_icon,
                        R.color.light_green,
                        "",
                        alertType = Banner.AlertType.CONFIRMATION,
                        bannerCategory = Banner.BannerCategory.ROUTER_RESTART
                    )
                )
            }
        }
    }

    /**
     * Stops the SpeedTest timer before showing the banner; the banner's bundle names the
     * speed-test destination and carries speed_test_status false, where the success path in
     * handleSpeedTestResult sends true.
     */
    fun showSpeedTestFailedBanner() {
        (analyticsTracker as ScreenActionTracker).stopPerformanceTimer(VZAnalyticConstants.PerformanceDuration.SpeedTest)
        bannerController?.let { controller ->
            val title = getString(R.string.speed_test_global_banner_title_failed)
            val description = getString(R.string.speed_test_failure_desc)
            val actionText = getString(R.string.speed_test_failure_desc)
            val bundle = bundleOf(
                "dest_id" to R.id.actionSpeedTest,
                "data" to bundleOf(
                    "nav_type" to "nav_banner",
                    "speed_test_status" to false
                )
            )
            controller.show(
                BannerData(
                    title,
                    description,
                    bundle,
                    R.drawable.notification_warning_icon,
                    R.color.light_orange_1,
                    actionText,
                    alertType = Banner.AlertType.IMPORTANT,
                    bannerCategory = Banner.BannerCategory.SPEED_TEST
                )
            )
        }
    }

    /**
     * Completed stores the result with the current time and shows the success banner; any other
     * status and any ApiError clear the stored result and show the failure banner; any other data
     * type is ignored.
     */
    open fun handleSpeedTestResult(data: Any?) {
        if (data is SpeedTestResultResponse) {
            if (data.status == SpeedTestResultStatus.Completed) {
                (analyticsTracker as ScreenActionTracker).stopPerformanceTimer(VZAnalyticConstants.PerformanceDuration.SpeedTest)
                bannerController?.let { controller ->
                    val title = getString(R.string.speed_test_banner_title_success)
                    val description = getString(R.string.speed_test_banner_desc_success)
                    val actionText = getString(R.string.speed_test_banner_desc_success)
                    val bundle = bundleOf(
                        "dest_id" to R.id.actionSpeedTest,
                        "data" to bundleOf(
                            "nav_type" to "nav_banner",
                            "speed_test_status" to true
                        )
                    )
                    controller.show(
                        BannerData(
                            title,
                            description,
                            bundle,
                            R.drawable.notification_success_icon,
                            R.color.light_green,
                            actionText,
                            alertType = Banner.AlertType.CONFIRMATION,
                            bannerCategory = Banner.BannerCategory.SPEED_TEST
                        )
                    )
                }
                // The third argument is null; the stored entry keeps only the time of receipt and
                // the response.
                val lastSpeedTestResult = LastSpeedTestResult(
                    System.currentTimeMillis(),
                    data,
                    null
                )
                getLastSpeedTestStore().saveLastSpeedTest(lastSpeedTestResult)
            } else {
                getLastSpeedTestStore().clearLastSpeedTest()
                showSpeedTestFailedBanner()
            }
        } else if (data is ApiError) {
            getLastSpeedTestStore().clearLastSpeedTest()
            showSpeedTestFailedBanner()
        }
    }

    open fun hideBanner(banner: View) {
        banner.visibility = View.GONE
    }

    /**
     * Does nothing when the host is not a BaseActivity, because the overlay lives in the
     * activity's binding.
     */
    fun hideFullProgress() {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            ea_2.z(baseActivity.binding.fullProgressBarLayout)
        }
    }

    fun hideProgress() {
        progressController?.showContent()
    }

    /**
     * Both checks are by runtime type, so a subclass of SSOLoginFragment or EULAFragment gets the
     * same answer unless it overrides them.
     */
    open fun isSsoLoginScreen(): Boolean = this is SSOLoginFragment

    open fun isNotEulaScreen(): Boolean = this !is EULAFragment

    open fun getAnalyticsParams(): MutableMap<String, kotlinx.serialization.json.JsonElement>? = null

    /**
     * consume() makes each event act once even though LiveData redelivers its last value to a new
     * view; events already consumed or not holding a RouterOpsResult are dropped.
     */
    open fun onAppViewModelResult(event: ConsumableEvent<*>?) {
        if (event == null) return
        val result = event.consume() as? RouterOpsResult ?: return
        val data: Any? = result.data
        // Dispatch depends on the declaration order of the router-ops enum: ordinal 1 goes to the
        // speed-test handler, 2 to restart and 3 to other operations; reordering that enum changes
        // which handler runs.
        when (result.routerOpsType.ordinal) {
            2 -> {
                (logger as TaggedLogger).debug("router restart success")
                handleRouterRestartResult(data)
            }
            1 -> {
                (logger as TaggedLogger).debug("router disconnection and reconnect after speed test")
                handleSpeedTestResult(data)
            }
            3 -> {
                (logger as TaggedLogger).debug("$logTag :onAppViewModelResultAvailable - Disconnection and reconnection on others such as restore,reset,edit wifi,etc")
                handleRouterOthersResult(data)
            }
            else -> {
                (logger as TaggedLogger).debug("$logTag :onAppViewModelResultAvailable - Disconnection and reconnection on default")
                (logger as TaggedLogger).debug("$logTag handleRouterDefaultResult")
            }
        }
    }

    /**
     * Called through observeViewModel, after the subclass's views are bound.
     */
    open fun onBindingReady(binding: VB?) {
    }

    /**
     * The event content is read without consuming it and must be a Pair whose second item is
     * NetworkCapabilities, or the casts throw.
     */
    open fun onConnectionChanged(connectionChangeEvent: ConsumableEvent<*>) {
        val message = "Internet connection available -> " + connectionChangeEvent.content
        val taggedLogger = logger as TaggedLogger
        taggedLogger.logger.logger?.trace(message)
        val pair = connectionChangeEvent.content as Pair<*, *>?
        if (pair != null && (pair.second as NetworkCapabilities).hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            // Resumes the coroutine that is waiting in HomeViewModel for the internet to return;
            // runCatching absorbs the exception a second resume of the same continuation would
            // throw.
            val continuation = getRouterViewModelInstance().connectionContinuation
            if (continuation != null) {
                runCatching { continuation.resume(Unit) }
            }
        }
    }

    /** Runs when the toolbar's search icon is tapped. */
    open fun onViewReady() {
    }

    open fun onBecomeVisible() {
    }

    /**
     * Starts the tour only when it is not recorded as complete and a popup was set in collectJob;
     * the job returned by i9_2.m runs AppTourJob in the view lifecycle's scope and is kept in
     * viewJob.
     */
    fun startCollecting() {
        if (!isTourComplete()) {
            val tourPopup = collectJob
            if (tourPopup != null) {
                viewJob = i9_2.m(
                    LifecycleExtensions.lifecycleScopeOf(viewLifecycleOwner),
                    null,
                    null,
                    { AppTourJob(tourPopup).run() },
                    3
                )
            }
        }
    }

    open fun onRefreshComplete() {
        hideSwipeRefresh()
    }

    open fun onRouterApiResult(routerAPIResult: RouterApiResult) {}

    open fun onEntered() {
    }

    open fun onBindingAttached(binding: VB) {
    }

    abstract fun bindContent(binding: VB)

    open fun onLeave() {
    }

    open fun onRefreshRequested() {
    }

    /**
     * backNavigationEvent is set before popping, so the screen shown next finds it when its
     * onResume calls consumeWith.
     */
    fun popBackStack() {
        getRouterViewModelInstance().backNavigationEvent = ConsumableEvent(true)
        findNavController().popBackStack()
    }

    /**
     * Re-registers the back handler; subclasses that override refresh and skip super lose that.
     */
    open fun refresh() {
        (logger as TaggedLogger).debug("BaseFragment refresh")
        registerBackPressedHandler()
    }

    fun registerBackPressedHandler() {
        // Before STARTED nothing is registered; the callback is tied to viewLifecycleOwner.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            LifecycleExtensions.addBackPressedCallback(
                requireActivity().onBackPressedDispatcher,
                viewLifecycleOwner,
                FragmentCallbackHandler(this, 3)
            )
        }
    }

    /**
     * An empty title is ignored, so the toolbar keeps its previous title.
     */
    fun setActivityTitle(title: String) {
        val activity = requireActivity()
        if (activity is BaseActivity && title.length > 0) {
            activity.setToolbarTitle(title)
        }
    }

    open fun getBannerCategory(): Banner.BannerCategory? = null

    /**
     * apply() writes to disk in the background, but isResetOrRebootRouter sees the new value
     * immediately through the same SharedPreferences instance.
     */
    fun setResetOrRebootRouter(isResetOrRebootRouter: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean("ResetOrRebootRouter", isResetOrRebootRouter)
        editor.apply()
    }

    /**
     * Runs ViewLifecycleCollector with this receiver and block in the view lifecycle's scope;
     * block is cast to take Any?, so a value of the wrong type would surface only inside block.
     */
    fun <T> m0_2<T>.collectWithViewLifecycle(block: (T) -> Unit) {
        i9_2.m(
            LifecycleExtensions.lifecycleScopeOf(viewLifecycleOwner),
            null,
            null,
            {
                @Suppress("UNCHECKED_CAST")
                ViewLifecycleCollector(this@BaseFragment, this@collectWithViewLifecycle, block as (Any?) -> Unit).run()
            },
            3
        )
    }

    fun showBanner(
        banner: View,
        bannerData: BannerData2,
        announce: Boolean = false,
        showClose: Boolean = false,
        actionId: Int? = null
    ) {
        // The actionId is wrapped into the onAction function that the banner's description and
        // button run.
        showBannerDataInternal(banner, bannerData, announce, showClose, DispatchFunction0(2, actionId, this))
    }

    /**
     * Shows or hides the activity's app bar and bottom navigation from the open flags, then
     * configures the icons; later icon checks hide earlier icons, so with both showOptions and
     * isAltaZaScreen true only the notification icon remains.
     */
    fun configureToolbar() {
        val appBarActivity = requireActivity()
        val isVisible = shouldShowAppBar()
        if (appBarActivity is BaseActivity) {
            appBarActivity.binding.appBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        val navigationActivity = requireActivity()
        val toolbarVisible = isToolbarVisible()
        if (navigationActivity is BaseActivity) {
            navigationActivity.updateNavigationVisibility(toolbarVisible)
        }

        if (shouldShowAppBar()) {
            val appBar = requireActivity()
            val title = getToolbarTitle()
            val showOptions = shouldShowOptions()
            val isEvent = isAltaZaScreen()
            val isNetworkGraphScreen = isNetworkGraphScreen()
            val isConnectedDevicesScreen = isConnectedDevicesScreen()
            if (appBar is BaseActivity) {
                val weakToolbarListener = WeakReference(notificationIconClickListener)
                val weakOptionsListener = WeakReference(toolbarOptionClickListener)
                val weakInfoListener = WeakReference(toolbarInfoClickListener)
                val weakSearchListener = WeakReference(searchIconClickListener)

                // Inside this block, binding and setToolbarTitle are the activity's members, not
                // this fragment's.
                with(appBar) {
                    // Skip if dialog is showing
                    val navigatorName = getNavController()?.currentDestination?.navigatorName
                    if (navigatorName == "dialog") {
                        logger.debug("skip configureToolbar ")
                        // This return leaves configureToolbar itself, so no icon is changed while
                        // a dialog destination is on top.
                        return
                    }

                    ea_2.T(binding.toolbarAltaZaLayout.mainToolBar)

                    // A non-blank title wins; otherwise the destination label is used, and with
                    // neither the old title stays.
                    if (title != null && title.isNotBlank()) {
                        setToolbarTitle(title)
                    } else {
                        getNavController()?.currentDestination?.label?.let {
                            setToolbarTitle(it.toString())
                        }
                    }

                    // The up arrow stays off for every screen configured here.
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)

                    if (showOptions) {
                        ea_2.T(binding.toolbarAltaZaLayout.imgOptions)
                        binding.toolbarAltaZaLayout.imgOptions.setOnClickListener(
                            ToolbarClickForwarder(0, weakOptionsListener)
                        )
                    } else {
                        ea_2.z(binding.toolbarAltaZaLayout.imgOptions)
                    }

                    if (isEvent) {
                        ea_2.T(binding.toolbarAltaZaLayout.notificationIcon)
                        ea_2.z(binding.toolbarAltaZaLayout.imgOptions)
                        binding.toolbarAltaZaLayout.notificationIcon.announceForAccessibility(
                            resources.getString(R.string.notification_history)
                        )
                        binding.toolbarAltaZaLayout.notificationIcon.setOnClickListener(
                            ToolbarClickForwarder(1, weakToolbarListener)
                        )
                    } else {
                        ea_2.z(binding.toolbarAltaZaLayout.notificationIcon)
                    }

                    if (isNetworkGraphScreen) {
                        ea_2.T(binding.toolbarAltaZaLayout.infoIcon)
                        ea_2.z(binding.toolbarAltaZaLayout.imgOptions)
                        ea_2.z(binding.toolbarAltaZaLayout.notificationIcon)
                        binding.toolbarAltaZaLayout.infoIcon.announceForAccessibility(
                            resources.getString(R.string.tooltip_opened)
                        )
                        binding.toolbarAltaZaLayout.infoIcon.setOnClickListener(
                            ToolbarClickForwarder(2, weakInfoListener)
                        )
                    } else {
                        ea_2.z(binding.toolbarAltaZaLayout.infoIcon)
                    }

                    if (isConnectedDevicesScreen) {
                        ea_2.T(binding.toolbarAltaZaLayout.searchICon)
                        ea_2.z(binding.toolbarAltaZaLayout.imgOptions)
                        ea_2.z(binding.toolbarAltaZaLayout.notificationIcon)
                        binding.toolbarAltaZaLayout.searchICon.announceForAccessibility(
                            resources.getString(R.string.search_device_text)
                        )
                        binding.toolbarAltaZaLayout.searchICon.setOnClickListener(
                            ToolbarClickForwarder(3, weakSearchListener)
                        )
                    } else {
                        ea_2.z(binding.toolbarAltaZaLayout.searchICon)
                    }
                }
            }
        }
    }

    /** Shows the loading state ([config]: its texts), as [showProgress]. */
    open fun showLoading(config: ProgressConfig?) {
        showProgress(config)
    }

    /** Opens [url] in the app that handles it (the browser); nothing happens when none does. */
    fun goToUrl(url: String) = CommonUtils.openUrlIfResolvable(requireContext(), url)

    /** Hides the loading state, as [hideProgress]. */
    fun hideLoading() = hideProgress()

    /** Shows the pull-to-refresh indicator while a refresh runs. */
    fun onRefreshStarted() = updateRefreshState(true)

    /** Sets up the toolbar with [title], as [setupToolbar]. */
    fun setToolbarTitle(title: String?) = setupToolbar(title)

    /** Collects [flow] while the view is started and hands each value to [block]. */
    fun <T> observeFlow(flow: kotlinx.coroutines.flow.Flow<T>, block: (T) -> Unit) {
        // repeatOnLifecycle cancels collection below STARTED and starts it again on the next
        // STARTED, so a flow that replays its values delivers them to block again.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { block(it) } }
        }
    }

    /** The screen's preferences, as [preferences]. */
    fun getSharedPreferences(): SharedPreferences = preferences

    /** The router result [data] stands for, as [handleRouterResult]. */
    fun toRouterApiResult(data: Any?): RouterApiResult = handleRouterResult(data)

    fun hideSwipeRefresh() {
        binding?.containerSwipeRefresh?.isRefreshing = false
    }

    /**
     * The title, description, state icon and action button must exist in the banner layout, or the
     * !! calls throw; the close icon is optional.
     */
    fun showBannerDataInternal(
        banner: View,
        bannerData: BannerData2,
        announce: Boolean,
        showClose: Boolean,
        onAction: () -> Any?
    ) {
        banner.visibility = View.VISIBLE
        val titleView = banner.findViewById<TextView>(R.id.tvBannerTitle)!!
        val descriptionView = banner.findViewById<TextView>(R.id.tvBannerDescription)!!
        val bannerIcon = banner.findViewById<ImageView>(R.id.imgBannerStateIcon)!!
        val bannerCloseIcon = banner.findViewById<ImageView>(R.id.imgBannerCloseIcon)
        val bannerButton = banner.findViewById<Button>(R.id.banner_button_action)!!
        titleView.text = bannerData.title
        val underlineText = bannerData.underLineText
        val description = bannerData.description
        // Without a description the view is gone; with one, underlineText turns the matching part
        // of the text into a link.
        if (description != null) {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = description
            if (underlineText != null) {
                CommonUtils.setUnderlinedLink(
                    descriptionView,
                    descriptionView.text.toString(),
                    underlineText,
                    LinkClickCallback(29)
                )
            }
        } else {
            descriptionView.visibility = View.GONE
        }
        val color = bannerData.colorRes
        // Worked case: colorRes light_green gives confirmation_message, so the title is read aloud
        // as that message followed by title and description; any colour not listed gives
        // imp_alert_msg.
        val bannerAccessibilityString = getString(
            when (color) {
                R.color.light_green -> R.string.confirmation_message
                R.color.light_blue -> R.string.notification_info_text
                R.color.error_dialog -> R.string.imp_error_msg
                else -> R.string.imp_alert_msg
            }
        )
        titleView.setAccessibilityText(bannerAccessibilityString + titleView.text + descriptionView.text)
        if (bannerCloseIcon != null) {
            bannerCloseIcon.setAccessibilityText(getString(R.string.dismiss_warning_msg))
        }
        if (underlineText != null) {
            setLinkAccessibility(descriptionView.text, ",link", descriptionView)
        } else {
            descriptionView.setAccessibilityText(descriptionView.text.toString())
        }
        // When showClose is false the close icon's visibility is left as the layout or an earlier
        // call set it.
        if (showClose) {
            bannerCloseIcon?.visibility = View.VISIBLE
            bannerCloseIcon?.setOnClickListener(
                com.dorrotro.android.client.appsdk.adaptive.signup.e_2(17, this, banner)
            )
        }
        // The whole description runs onAction when tapped, as the button below does.
        descriptionView.setOnClickListener(ClickDispatcher(22, onAction))
        if (announce) {
            titleView.announceForAccessibility(titleView.text ?: "")
        }
        // The background tint uses the same colorRes as the accessibility prefix, keeping colour
        // and spoken text in step.
        banner.background.setTint(banner.resources.getColor(color, null))
        bannerIcon.setImageResource(bannerData.drawableRes)
        val buttonText = bannerData.buttonTextId
        // A null buttonTextId hides the button, so a banner without one offers only the
        // description tap.
        if (buttonText != null) {
            bannerButton.setText(buttonText)
            ea_2.T(bannerButton)
            bannerButton.setOnClickListener(
                com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher(bannerData, onAction, this, 5)
            )
        } else {
            ea_2.z(bannerButton)
        }
    }

    /**
     * Reading screenTrackerLazy here creates the screen tracker on the first onCreate and records
     * the launch once per fragment creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (logger as TaggedLogger).info("Screen Launched")
        (screenTrackerLazy.value as ScreenTracker).trackLaunch()
    }

    /**
     * createView builds the subclass's view; that view is moved into getContainer, and the frame
     * root is what the fragment returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val createdView = createView(inflater, childBinding)
        if (createdView != null) {
            val parent = getContainer()
            // indexOfChild == -1 keeps a view that is already in the container from being removed
            // and added again.
            if (parent != null && parent.indexOfChild(createdView) == -1) {
                createdView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                getContainer()?.removeAllViews()
                val currentParent = createdView.parent
                // addView throws when the child still has a parent, so the view is first detached
                // from an earlier scroll or refresh parent; other parent types are not detached
                // here.
                if (currentParent is NestedScrollView || currentParent is SwipeRefreshLayout) {
                    (currentParent as? ViewGroup)?.removeView(createdView)
                }
                getContainer()?.addView(createdView)
            }
        }

        // Without a frame binding this falls back to Fragment's default view.
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        (logger as TaggedLogger).info("Screen Exited")
        super.onDestroy()
    }

    /**
     * Mirrors the subscriptions of onViewCreated; removeObservers(viewLifecycleOwner) drops every
     * observer of that owner, including ones a subclass added to the same LiveData.
     */
    override fun onDestroyView() {
        try {
            getRouterViewModelInstance().errorEventLiveData.removeObservers(viewLifecycleOwner)
            getStatusLiveData()?.removeObservers(viewLifecycleOwner)
            val sharedErrorLiveData = when (val pageState = getPageState()) {
                is BaseViewModel -> null
                is BaseStateViewModel -> pageState.sharedErrorLiveData
                else -> null
            }
            sharedErrorLiveData?.removeObservers(viewLifecycleOwner)
            val routerResultLiveData = when (val pageState = getPageState()) {
                is BaseViewModel -> pageState.routerResults
                is BaseStateViewModel -> pageState.routerResultLiveData
                else -> null
            }
            routerResultLiveData?.removeObservers(viewLifecycleOwner)
            val speedTestLiveData = when (val pageState = getPageState()) {
                is BaseViewModel -> null
                is BaseStateViewModel -> pageState.speedTestLiveData
                else -> null
            }
            speedTestLiveData?.removeObservers(viewLifecycleOwner)
            val networkLiveData = when (val pageState = getPageState()) {
                is BaseViewModel -> null
                is BaseStateViewModel -> pageState.networkLiveData
                else -> null
            }
            networkLiveData?.removeObservers(viewLifecycleOwner)
            getRouterViewModelInstance().refreshLiveData.removeObservers(viewLifecycleOwner)
            val appResultLiveData = when (val pageState = getPageState()) {
                is BaseViewModel -> null
                is BaseStateViewModel -> pageState.appResultLiveData
                else -> null
            }
            appResultLiveData?.removeObservers(viewLifecycleOwner)
            getRouterViewModelInstance().eventLiveData.removeObservers(viewLifecycleOwner)
            getRouterViewModelInstance().restartLiveData.removeObservers(viewLifecycleOwner)
        } catch (e: Exception) {
            (logger as TaggedLogger).error(e.message ?: "")
        }
        super.onDestroyView()
        collectJob?.cancel()
        collectJob = null
    }

    /**
     * On the chatbot screen the toolbar setup and back-event handling are skipped unless the
     * activity reports the chat as active.
     */
    override fun onResume() {
        super.onResume()
        if (this is ChatBotWebViewFragment) {
            val chatActivity = requireActivity() as? BaseActivity
            if (chatActivity == null || !chatActivity.isChatBotActive()) {
                return
            }
        }
        configureToolbar()
        // This cast throws for any host other than BaseActivity.
        val baseActivity = activity as BaseActivity
        val toolbarBinding = baseActivity.binding.toolbarAltaZaLayout
        if (toolbarBinding != null) {
            val btnAction: View? = toolbarBinding.btnAction
            if (btnAction != null) {
                // The content description is resolved reflectively on the activity
                val seed = (Seeds.value() xor 0x1a03).toShort()
                val codes = IntArray("".length)
                val reader = EncodedReader("")
                var index = 0
                while (reader.hasNext()) {
                    val next = reader.next()
                    val codec = CharCodec.of(next)
                    codes[index] = codec.fromCode(codec.toCode(next) - (seed + index))
                    index++
                }
                val targetClass = Class.forName(String(codes, 0, index))
                // The looked-up method takes one int, the string resource R.string.back, and is
                // called on the activity.
                val parameterTypes = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                val args = arrayOf<Any>(R.string.back)
                val method = targetClass.getMethod(
                    PairDecoder.decode(
                        "",
                        (Salts.value() xor 0xffffd68a.toInt()).toShort(),
                        (Salts.value() xor 0xfffff00b.toInt()).toShort()
                    ),
                    *parameterTypes
                )
                val result = try {
                    method.isAccessible = true
                    method.invoke(baseActivity, *args)
                } catch (e: InvocationTargetException) {
                    // Unwrapping the InvocationTargetException rethrows the method's own exception
                    // instead of the reflection wrapper.
                    throw e.cause!!
                }
                // The result must be a String; focus is then moved to the action button.
                btnAction.contentDescription = result as String
                btnAction.requestFocus()
            }
        }
        // consumeWith acts on the event set by popBackStack only once, so returning to this screen
        // does not repeat the back handling.
        getRouterViewModelInstance().backNavigationEvent.consumeWith(FragmentCallbackHandler(this, 2))
    }

    override fun onStop() {
        // Dismissing here stops a tooltip from outliving the visible screen.
        val popup = popupWindow
        popup?.dismiss()
        popupWindow = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both screens are excluded from the activity's onFragmentViewCreated hook.
        if (this !is ChatBotWebViewFragment && this !is ErrorControllerFragment) {
            (requireActivity() as? BaseActivity)?.onFragmentViewCreated()
        }

        getRouterViewModelInstance().errorEventLiveData.observe(viewLifecycleOwner, errorEventObserver)
        // Drops an error that was already pending before the view was created
        getStatusLiveData()?.value?.consume()
        getStatusLiveData()?.observe(viewLifecycleOwner, statusObserver)
        // The when blocks below pick LiveData by view-model type; BaseViewModel offers only
        // routerResults, so for it the shared-error, speed-test, network and app-result observers
        // are never attached.
        val sharedErrorLiveData = when (val pageState = getPageState()) {
            is BaseViewModel -> null
            is BaseStateViewModel -> pageState.sharedErrorLiveData
            else -> null
        }
        sharedErrorLiveData?.observe(viewLifecycleOwner, sharedErrorObserver)
        val routerResultLiveData = when (val pageState = getPageState()) {
            is BaseViewModel -> pageState.routerResults
            is BaseStateViewModel -> pageState.routerResultLiveData
            else -> null
        }
        routerResultLiveData?.observe(viewLifecycleOwner, routerResultObserver)
        val speedTestLiveData = when (val pageState = getPageState()) {
            is BaseViewModel -> null
            is BaseStateViewModel -> pageState.speedTestLiveData
            else -> null
        }
        speedTestLiveData?.observe(viewLifecycleOwner, speedTestObserver)
        val networkLiveData = when (val pageState = getPageState()) {
            is BaseViewModel -> null
            is BaseStateViewModel -> pageState.networkLiveData
            else -> null
        }
        networkLiveData?.observe(viewLifecycleOwner, networkObserver)
        getRouterViewModelInstance().refreshLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(FragmentCallbackHandler(this, 2), 23)
        )
        getRouterViewModelInstance().restartLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(FragmentCallbackHandler(this, 4), 23)
        )
        val appResultLiveData = when (val pageState = getPageState()) {
            is BaseViewModel -> null
            is BaseStateViewModel -> pageState.appResultLiveData
            else -> null
        }
        appResultLiveData?.observe(viewLifecycleOwner, appViewModelObserver)

        // Every view creation appends an entry, including repeats; a missing or blank label falls
        // back to the class's simple name.
        val label = findNavController().currentDestination?.label
        visitedScreenNames.add(
            if (label != null && !label.isBlank()) label.toString() else javaClass.simpleName
        )

        // A subclass that returns null from getEventObserver is not subscribed to eventLiveData.
        getEventObserver()?.let {
            getRouterViewModelInstance().eventLiveData.observe(viewLifecycleOwner, it)
        }

        // The banner area belongs to the activity; its tag is set to this screen's category before
        // the restore check below reads it.
        val bannerContainer = (requireActivity().findViewById<View>(R.id.bannerHomeFragment) as ViewGroup).apply {
            tag = getBannerCategory()
        }
        val controller = BannerController(bannerContainer, this, !isSsoLoginScreen())
        bannerController = controller
        val bannerCategory = getBannerCategory()
        // lastBannerData is shared across screens, so a banner posted on one screen can be shown
        // again on the next.
        val pending = BannerController.lastBannerData
        if (pending != null) {
            // The tag was just set to this screen's category, so when getBannerCategory returns
            // the same value both times only a screen with a null category re-shows a pending
            // banner of another category; any screen with a category clears it.
            val elapsed = System.currentTimeMillis() - pending.time
            // A pending banner of another category is shown again for the rest of its display time
            if (pending.bannerCategory != bannerCategory &&
                (bannerContainer.tag == null || bannerCategory != bannerContainer.tag)
            ) {
                val displayDuration = BannerController.AUTO_DISMISS_MILLIS
                // Worked case, were AUTO_DISMISS_MILLIS 5000: a banner posted 2000 ms ago is shown
                // again and dismissed after the remaining 3000 ms; one posted 6000 ms ago is
                // dropped and the area hidden.
                if (elapsed < displayDuration) {
                    controller.show(pending)
                    controller.scheduleDismiss(displayDuration - elapsed)
                } else {
                    BannerController.lastBannerData = null
                    controller.hide()
                }
            } else {
                BannerController.lastBannerData = null
                controller.hide()
            }
        } else {
            controller.hide()
        }
        // The SSO login screen never shows banners, whatever the restore logic above did.
        if (isSsoLoginScreen()) {
            bannerController?.hide()
        }

        // Pull-to-refresh is on only when isRefreshEnabled says so at view creation.
        binding?.containerSwipeRefresh?.isEnabled = isRefreshEnabled()
        binding?.containerSwipeRefresh?.setOnRefreshListener(CallbackDispatcher(1, this))

        showToolbarInternal(true)

        binding?.let {
            // From here on showProgress and hideProgress switch between the progress container and
            // the swipe-refresh content.
            progressController = LoadingStateView(it.progressContainer, it.containerSwipeRefresh)
        }

        childBinding?.let {
            FragmentCallbackHandler(this, 1).invoke(it)
        }
    }

    /**
     * Subclasses either override this or set refreshEnabled before onViewCreated runs.
     */
    open fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    /**
     * Fails with IllegalStateException when ea_2.I rejects analyticsScreenName; otherwise every
     * argument is written into the deep link as it is.
     */
    fun showConfirmationDialog(
        headerText: String,
        dialogDescription1: String,
        dialogDescription2: String,
        bannerText: String,
        bannerType: String,
        resetType: String,
        positiveBtnText: String,
        negativeBtnText: String,
        analyticsScreenName: String
    ) {
        check(ea_2.I(analyticsScreenName)) { "Analytics screen name not valid" }
        ea_2.K(
            this,
            Uri.parse(
                "vzhome://confirmation-message?headerText=$headerText,dialogDescription1=$dialogDescription1" +
                    ",dialogDescription2=$dialogDescription2,bannerText=$bannerText,bannerType=$bannerType" +
                    ",resetType=$resetType,positiveBtnText=$positiveBtnText" +
                    ",analyticsScreenName=$analyticsScreenName,negativeBtnText=$negativeBtnText"
            ),
            null
        )
    }

    /** Opens the confirmation screen, as [showConfirmationDialog]. */
    fun openConfirmationMessage(
        headerText: String,
        dialogDescription1: String,
        dialogDescription2: String,
        bannerText: String,
        bannerType: String,
        resetType: String,
        positiveBtnText: String,
        negativeBtnText: String,
        analyticsScreenName: String
    ) = showConfirmationDialog(
        headerText, dialogDescription1, dialogDescription2, bannerText, bannerType, resetType,
        positiveBtnText, negativeBtnText, analyticsScreenName
    )

    /**
     * Both progress forms are hidden even for an event already handled, so a late error never
     * leaves a spinner up.
     */
    open fun onError(errorEvent: ErrorEvent) {
        hideProgress()
        hideFullProgress()
        if (errorEvent.isHandled) {
            return
        }
        progressController?.showContent()
        if (findNavController().currentDestination?.label == resources.getString(R.string.faces_list)) {
            findNavController().popBackStack()
        }

        // A null consume() result navigates nowhere; otherwise the error screen opens once,
        // single-top, and popCurrentScreen also pops the current destination (id 0 when there is
        // none).
        val error = errorEvent.consume()
        if (error != null) {
            val optionsBuilder = NavOptions.Builder()
            if (error.popCurrentScreen) {
                OptionsBuilder.setPopUpTo(optionsBuilder, findNavController().currentDestination?.id ?: 0, true)
            }
            optionsBuilder.setLaunchSingleTop(true)
            val navigationOptions = optionsBuilder.build()
            ea_2.K(
                this,
                ErrorUriBuilder.buildErrorUri(
                    code = error.code,
                    isRefreshLastScreen = error.isRetryable
                ),
                navigationOptions
            )
        }
    }

    /**
     * Returning null lets configureToolbar fall back to the destination label.
     */
    open fun getToolbarTitle(): String? = null

    /** Whether the screen has a title of its own to show. */
    open fun hasTitle(): Boolean = !getToolbarTitle().isNullOrBlank()

    /** Sets the toolbar up for this screen; [title], when given, replaces the screen's own title. */
    fun setupToolbar(title: String? = null) {
        // configureToolbar runs first, so an explicit title replaces whatever title it set.
        configureToolbar()
        if (title != null) {
            (activity as? BaseActivity)?.setToolbarTitle(title)
        }
    }

    /**
     * Shows the activity-wide overlay with the config's texts; disableTouch installs
     * OnTouchHandler(0) as the overlay's touch listener, and the running tour jobs are cancelled.
     */
    fun showFullProgress(progressConfig: ProgressConfig) {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null) {
            val activityBinding = baseActivity.binding
            ea_2.T(activityBinding.fullProgressBarLayout)
            activityBinding.tvProgressTitle.text = progressConfig.title
            activityBinding.tvProgressDescription.text = progressConfig.desc
            if (progressConfig.disableTouch) {
                activityBinding.fullProgressBarLayout.setOnTouchListener(OnTouchHandler(0))
            }
        }
        viewJob?.cancel(null)
        collectJob?.cancel()
    }

    /**
     * Worked case: screen name "Home" and tour flow "main" give the key "Homemain_tour_complete";
     * only the exact text "true" counts as complete, while "TRUE", a missing key or an unparsable
     * value give false.
     */
    fun isTourComplete(): Boolean {
        val key = "${getScreenName()?.value}${tourTemplate?.flow}_tour_complete"
        val tourFlag = ConfigStore.get(key)?.value
        return tourFlag?.toBooleanStrictOrNull() ?: false
    }

    /**
     * Places a bubble above highlightTargetRect; dragListener goes to the popup, and a non-null
     * tapListener also shows the first text view.
     */
    fun showOverlayTooltip(
        anchorView: View,
        highlightTargetRect: Rect,
        text1: String,
        text2: String,
        dragListener: ActionDispatcher,
        tapListener: ActionDispatcher?,
    ) {
        val context = requireContext()
        val width = requireActivity().window.decorView.width
        val popup = BubblePopup(context, anchorView, highlightTargetRect, width, dragListener)
        val popupBinding = popup.bindingLazy
        popupBinding.value.thirdTextView.text = text2
        popupBinding.value.secondTextView.text = text1
        if (tapListener != null) {
            ea_2.T(popupBinding.value.firstTextView)
            popup.tapListener = tapListener
        }

        val contentView = popup.contentView
        val popupContext = popup.popupContext()
        // Resources are looked up reflectively on the popup's contexts
        val targetClass = Class.forName(
            KeyedDecoder.decode(
                "",
                (Salts.value() xor 0xffffdb85.toInt()).toShort(),
                (Salts.value() xor 0xffffc408.toInt()).toShort()
            )
        )
        val parameterTypes = arrayOf<Class<*>>()
        val args = arrayOf<Any>()
        val method = targetClass.getMethod(
            TextDecoder.decode("", (Seeds.value() xor 0x66a2).toShort()),
            *parameterTypes
        )
        val result = try {
            method.isAccessible = true
            method.invoke(popupContext, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Measuring at an exact tooltip_width with unbounded height gives the content height the
        // popup needs at that width.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                (result as Resources).getDimensionPixelSize(R.dimen.tooltip_width),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight = popup.contentView.measuredHeight
        val anchorContext = popup.anchorContext
        val secondTargetClass = Class.forName(
            LabelDecoder.decode("", (Shifts.value() xor 0x4910).toShort())
        )
        val secondParameterTypes = arrayOf<Class<*>>()
        val secondArgs = arrayOf<Any>()
        val secondMethod = secondTargetClass.getMethod(
            LabelDecoder.decodeSecondary("", (Shifts.value() xor 0x23f3).toShort()),
            *secondParameterTypes
        )
        val secondResult = try {
            secondMethod.isAccessible = true
            secondMethod.invoke(anchorContext, *secondArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Worked case: measured height 200 px and dimen_16 of 40 px give a popup height of 240;
        // with the target's top at 800 the popup's top is placed at 560, directly above the
        // target.
        popup.height = (secondResult as Resources).getDimensionPixelSize(R.dimen.dimen_16) + measuredHeight
        val xOffset = popup.horizontalOffset()
        val yOffset = popup.targetRect.top - popup.height
        // Gravity 0 makes xOffset and yOffset window coordinates, not offsets from the anchor.
        popup.showAtLocation(popup.getAnchorView(), 0, xOffset, yOffset)
        popupWindow = popup
    }

    /**
     * The first call resolves the view model through homeViewModelLazy, so it needs the fragment
     * to be attached.
     */
    fun getRouterViewModelInstance(): HomeViewModel = homeViewModelLazy.value

    /** The activity-wide view model of the router and its operations. */
    val routerViewModel: HomeViewModel
        get() = getRouterViewModelInstance()

    /** The same as [routerViewModel]: the view model the screens share. */
    fun getSharedViewModel(): HomeViewModel = getRouterViewModelInstance()

    /** Shows or hides the toolbar's action, as [showToolbarInternal]. */
    fun setToolbarVisible(visible: Boolean) = showToolbarInternal(visible)

    /**
     * The action button changes only when the activity's title is non-empty; otherwise its
     * visibility stays as it was.
     */
    fun showToolbarInternal(show: Boolean) {
        val activity = requireActivity()
        if (activity is BaseActivity) {
            val title = activity.title
            if (title.length > 0) {
                activity.binding.toolbarAltaZaLayout.btnAction.visibility =
                    if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Subclasses may return their own observer or null to opt out of eventLiveData.
     */
    open fun getEventObserver(): Observer<Any?>? = eventObserver

    open fun isToolbarVisible(): Boolean = this !is EULAFragment

    open fun isNetworkGraphScreen(): Boolean = this is NetworkGraphFragment

    abstract fun getBindingInitializer(): (LayoutInflater) -> VB

    open fun isAltaZaScreen(): Boolean = this is AltaZaActivityFragment

    /**
     * EULA screens place their content straight in the swipe-refresh layout; every other screen
     * uses the scroll view.
     */
    fun getContainer(): ViewGroup? =
        if (isNotEulaScreen())
            binding?.containerScrollView
        else
            binding?.containerSwipeRefresh

    open fun isConnectedDevicesScreen(): Boolean = this is ConnectedDevicesFragment

    /**
     * Called from onCreateView with the current child binding; returning null leaves the container
     * untouched.
     */
    abstract fun createView(inflater: LayoutInflater, binding: VB?): View?

    open fun shouldShowAppBar(): Boolean = this !is EULAFragment

    fun getLastSpeedTestStore(): LastSpeedTestStore = speedTestStoreLazy.value as LastSpeedTestStore

    open fun shouldShowOptions(): Boolean = false

    /**
     * delegatedProperties must keep binding at index 0 and childBinding at index 1, because the
     * two getters read the delegates by those positions.
     */
    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            BaseFragment<*>::binding,
            BaseFragment<*>::childBinding
        )

        @JvmField
        val companion = BannerTag()

        /**
         * Shared by every screen for the life of the process and only ever appended to in this
         * class.
         */
        @JvmField
        val visitedScreenNames = ArrayList<String>()
    }
}
