package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.RouterOpsResult.RouterOpsType
import app.locator.RepositoryBinding
import app.session2.SessionManager
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.model.SpeedTestRunStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.home.startSpeedTest
import logging.Logger
import logging.TaggedLogger

/**
 * The state the home screens share through their activity: the router's availability and the
 * router operations (restart, speed test...) in progress, the events the screens observe, and
 * the flags of the flows started from them. The jobs that fill it (router info, connection
 * check, pings, speed test) take it as their view model.
 */
class HomeViewModel(
    val settingsBinding: RepositoryBinding,
    val contentBinding: RepositoryBinding,
    val sessionManager: SessionManager,
    val dashboardBinding: RepositoryBinding,
    application: Application
) : AndroidViewModel(application) {

    val logger: Logger = TaggedLogger("HomeViewModel")

    /** Completed once the boot-up has settled the session (see SessionController and DoBootUpAction). */
    val initJob: CompletableJob = Job()

    /** Whether the last router lookup found no router. */
    var isRouterUnavailable = false

    /** Set while the phone is disconnected; cleared once the router answers again. */
    val disconnectionFlag = AtomicBoolean(false)

    /** A job waiting for the connection to come back; resumed when it does. */
    var connectionContinuation: Continuation<Unit>? = null

    /** Emits when a screen asks to go back; starts out consumed. */
    var backNavigationEvent: ConsumableEvent<Boolean> = ConsumableEvent(false).also { it.consume() }

    /** A sign-out asked for by a screen ([signOut]); the value tells whether the device is also unlinked. */
    val signOutEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    fun signOut(unlink: Boolean) {
        signOutEvent.postValue(ConsumableEvent(unlink))
    }

    val errorEventLiveData = MutableLiveData<Any?>()
    val refreshLiveData = MutableLiveData<Any?>()
    val restartLiveData = MutableLiveData<Any?>()
    /** The results of router operations ([routerOpsEvent]), under the name the screens observe. */
    val eventLiveData: MutableLiveData<Any?>
        get() = routerOpsEvent

    /** Whether the last router info request failed. */
    var routerError = false

    /** Set while a router info request runs. */
    val routerBusy = AtomicBoolean(false)

    /** Results of the router info requests. */
    val routerEvents = MutableSharedFlow<Any?>()

    /** The last router info result of [routerEvents], kept for the screens that read or observe it. */
    val routerDetailsEvent = MutableLiveData<ConsumableEvent<app.bootup.RouterApiResult>>()

    /** The same as [routerDetailsEvent], under the names other screens use. */
    val routerData: MutableLiveData<ConsumableEvent<app.bootup.RouterApiResult>>
        get() = routerDetailsEvent
    val routerEvent: MutableLiveData<ConsumableEvent<app.bootup.RouterApiResult>>
        get() = routerDetailsEvent
    val deviceCache: MutableLiveData<ConsumableEvent<app.bootup.RouterApiResult>>
        get() = routerDetailsEvent

    init {
        viewModelScope.launch {
            routerEvents.collect { event ->
                @Suppress("UNCHECKED_CAST")
                (event as? ConsumableEvent<app.bootup.RouterApiResult>)?.let { routerDetailsEvent.value = it }
            }
        }
    }

    /** Set when a screen changed what the device screens show: they reload before fetching again. */
    var reloadRequired = false

    /** Follows the router just selected: reads its info again (as [refresh]); the caller may await the job. */
    fun activityMonitor(): Job = viewModelScope.launch { FetchRouterInfoJob(this@HomeViewModel).run() }

    /** Reads the router info again (see [refresh]) and clears [reloadRequired]. */
    fun reload() {
        reloadRequired = false
        refresh(this)
    }

    /** Whether the connection check found the internet reachable. */
    val connectionEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Results of router operations, for the screens. */
    val routerOpsEvent = MutableLiveData<Any?>()

    /** Router operations requested, for the screens that run them. */
    val routerOpsLiveData = MutableLiveData<Any?>()

    /** Router operations still waiting for the router to come back. */
    val pendingRouterOps: MutableSet<RouterOpsType> = mutableSetOf()

    /** The router's answer to the last restart the screens asked for: true when it accepted it. */
    val routerOpsResult = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Asks the router to restart; its answer arrives in [routerOpsResult]. */
    fun restartRouter() {
        viewModelScope.launch {
            val result = services.RouterService.getInstance().rebootRouter()
            routerOpsResult.postValue(ConsumableEvent(result.isSuccess()))
        }
    }

    /** Marks a restart as running, or as over: while it runs the screens wait for the router. */
    fun setRestarting(restarting: Boolean) {
        if (restarting) {
            pendingRouterOps.add(RouterOpsType.RESTART)
            updateRouterOpsType(RouterOpsType.RESTART)
        } else {
            pendingRouterOps.remove(RouterOpsType.RESTART)
        }
    }

    /** Marks a factory reset or restore as running, or as over (kept with the other router operations). */
    fun setResetInProgress(inProgress: Boolean) {
        if (inProgress) {
            pendingRouterOps.add(RouterOpsType.OTHERS)
            updateRouterOpsType(RouterOpsType.OTHERS)
        } else {
            pendingRouterOps.remove(RouterOpsType.OTHERS)
        }
    }

    /** Marks the answer to a [type] request as handled, so a later screen does not act on it again. */
    fun clearRouterOpsResult(type: RouterOpsType) {
        if (type == RouterOpsType.RESTART) {
            routerOpsResult.value?.consume()
        }
    }

    /** Set while the cool-down after a router operation runs, and while it is shown. */
    var isCooldownActive = false
    var isCooldownShown = false

    /** How many devices and equipment are online and offline, from the last device list. */
    val deviceStatusLiveData = MutableLiveData<app.common.DeviceStatus>()

    /** Counts the online and offline devices and equipment again, into [deviceStatusLiveData]. */
    fun refreshDeviceCount(force: Boolean) {
        viewModelScope.launch {
            val result = api.AccountServices.getAccountService().getDevices(force)
            if (result.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                val devices = result.data() as List<com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails>
                val (equipment, others) = devices.partition { it.isExtender == true }
                deviceStatusLiveData.value = app.common.DeviceStatus().apply {
                    numOfOnlineDevices = others.count { it.status == true }
                    numOfOfflineDevices = others.size - numOfOnlineDevices
                    numOfOnlineEquipment = equipment.count { it.status == true }
                    numOfOfflineEquipment = equipment.size - numOfOnlineEquipment
                    isAtleastOneDeviceOffline = numOfOfflineDevices > 0
                }
            }
        }
    }

    /** The top of the speedometer's scale: the fastest speed of the last speed test, 0 before any. */
    fun maxGaugeSpeed(): Float {
        val result = speedTestResult as? com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
            ?: return 0f
        return maxOf(result.downloadValue, result.uploadValue).toFloat()
    }

    /** The device counts, as the speed test screens name them. */
    val connectedDevices: MutableLiveData<app.common.DeviceStatus>
        get() = deviceStatusLiveData
    val onlineDevices: MutableLiveData<app.common.DeviceStatus>
        get() = deviceStatusLiveData

    /** The last Wi-Fi backup session read, for the screens that show it. */
    var telviLiaSession: com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse? = null

    var speedTestRunStatus: SpeedTestRunStatus? = null

    /** The same as [speedTestRunStatus]. */
    var runStatus: SpeedTestRunStatus?
        get() = speedTestRunStatus
        set(value) {
            speedTestRunStatus = value
        }

    /** The last speed test's result or failure. */
    var speedTestResult: Any? = null

    /** The running job of each router operation started from the screens (speed test...). */
    val routerOpsJobs: MutableMap<RouterOpsType, kotlinx.coroutines.Job> = mutableMapOf()

    /** The router's speed test history, as the history page last loaded it. */
    var speedTestHistory: List<com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem> = emptyList()
        private set

    /** Keeps [history] as the router's speed test history. */
    fun updateSpeedTestHistory(history: List<com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem>) {
        speedTestHistory = history
    }

    /** Runs a speed test on the router (see [startSpeedTest]); its result reaches the screens as an event. */
    suspend fun runSpeedTest() {
        startSpeedTest(this)
    }

    /**
     * Polls the speed test [transactionId] until the router has its result, waiting
     * [callbackTimeInSeconds] between polls while it answers Retry. The result goes to the screens
     * as [routerOpsEvent]; a failed poll goes to [postError].
     */
    suspend fun awaitSpeedTest(callbackTimeInSeconds: Int, transactionId: String?) {
        while (true) {
            val response = api.LazyStore.getSpeedTestApi().pollSpeedTest(transactionId.orEmpty())
            val failure = response.getFailure()
            if (failure != null) return postError(failure)
            val result = response.getOrThrow()
            if (result.status != com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultStatus.Retry) {
                withContext(Dispatchers.Main) {
                    speedTestRunStatus = SpeedTestRunStatus.COMPLETED
                    speedTestResult = result
                    routerOpsEvent.setValue(ConsumableEvent(RouterOpsResult(result, RouterOpsType.SPEED_TEST)))
                }
                return
            }
            delay(callbackTimeInSeconds * 1000L)
        }
    }

    /** Ends the speed test with [error] and shows it on the screens ([SpeedTestCompletion]). */
    suspend fun postError(error: app.dashboard.state.ApiError) =
        withContext(Dispatchers.Main) { SpeedTestCompletion(this@HomeViewModel, error)(this) }

    var isFetchingDevices = false
    var showSetupProgress = false

    /** Set while the router's Wi-Fi backup self-setup waits to be finished; cleared when it completes. */
    val setupPending = MutableStateFlow(false)

    /** The user asked to enable the compatible devices: a device request is under way. */
    fun onEnableClicked() {
        isFetchingDevices = true
    }
    var setupRetryClickCounter = 0
    var isActivityUpdatePaused = false
    var isLoadingDeviceRooms = false
    var isEquipmentOfflineShown = false

    /** The router the user picked last. */
    var selectedRouter: String? = null

    var parentalContorlsEnabled: ConsumableEvent<Boolean>? = null
    var refreshFullEquipmentData: ConsumableEvent<Boolean>? = null

    val webViewClosed = MutableLiveData<ConsumableEvent<Boolean>>()
    val videoTipRequest = MutableLiveData<Any?>()
    val videoTipsLiveData = MutableLiveData<Any?>()
    val railLiveData = MutableLiveData<Any?>()
    val discoveryCarousel = MutableLiveData<Any?>()
    val routerRestartApiEvent = MutableLiveData<Any?>()
    val navigationEvent = MutableLiveData<Any?>()

    /** The last TelviLia (Wi-Fi backup) session answer. */
    var telviLiaSessionResponse: com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse? = null

    /** The TelviLia session answer for the home screen; null while none is known. */
    var telviLiaResponseLiveData: com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse? = null

    /** The session answer the home screen's Wi-Fi backup card shows. */
    var currentTelviLiaResponse: com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse? = null

    /** Whether the last router info request failed (the router is taken as offline). */
    val isRouterOffline: Boolean
        get() = routerError

    /** Whether the TelviLia session request timed out. */
    var telviLiaTimeObservable = false

    /** Whether the home screen shows its header. */
    var showHeader = false

    /** A router request waiting to be sent once the home screen is ready. */
    var pendingRouterRequest: Any? = null

    /** The account settings page's content, once read. */
    val accountSettings = MutableLiveData<com.pelvatix.vz_common_mw_lib.home.models.accountSettings.AccountSettings?>()

    /** Reads the account settings page's content from the content repository into [accountSettings]. */
    suspend fun getAccountSettings() {
        accountSettings.setValue((contentBinding.repository as app.net.http.ContentRepository).getAccountSettings())
    }

    /** Resets the session and account state ([ResetStateJob]). */
    fun resetState() = ResetStateJob().run()

    /** The router operation the screens are waiting on. */
    var routerOpsType: RouterOpsType = RouterOpsType.OTHERS

    fun updateRouterOpsType(type: RouterOpsType) {
        routerOpsType = type
    }

    /** Hands [event] to the screens through [target]. */
    fun sendRouterOperation(event: Any?, target: MutableLiveData<Any?>) {
        target.postValue(event)
    }

    companion object {
        /** The download speed of the last speed test kept on the phone, 0 when none is. */
        @JvmStatic
        fun lastSpeed(): Float =
            com.pelvatix.homeapp.common.utils.LastSpeedTestStore().getLastSpeedTest()?.result?.downloadValue?.toFloat() ?: 0f

        /** Reads the router's info again; the result reaches the screens as a router event. */
        @JvmStatic
        fun refresh(viewModel: HomeViewModel) {
            viewModel.viewModelScope.launch { FetchRouterInfoJob(viewModel).run() }
        }
    }
}
