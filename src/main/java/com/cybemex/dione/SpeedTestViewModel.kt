package com.cybemex.dione

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Helper
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.newInstall.data.AttributeItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SpeedTestViewModel(
    val application: Application,
    val repository: NewInstallSource,
    val fwaBCDataRepository: DataRepository,
    session: Session,
    navigationManager: Analytics,
    val analytics: AnalyticsTracker,
    contentConfig: ContentConfig,
    _extraParameters: HashMap<String, String>,
    val dioneRepository: DioneRepository
) : BaseViewModel(
    navigationManager = navigationManager,
    session = session,
    contentConfig = contentConfig
) {
    val sessionState = MutableStateFlow<ScreenState>(DefaultScreenState.INSTANCE)
    val initSessionState = MutableStateFlow<ScreenState>(DefaultScreenState.INSTANCE)
    val pollAttempts = androidx.compose.runtime.mutableIntStateOf(0)
    /** Set false when a tool-tip page is shown, true once its lifecycle owner is resumed. */
    var contentLoaded = false
    private val stateFlow = MutableStateFlow<ScreenState>(DefaultScreenState.INSTANCE)
    val isPolling = w_2.j(false)
    /**
     * These handles let each start method cancel the previous run before it launches a new one.
     */
    /** The dispatcher the polling jobs run on: the base view model's background dispatcher. */
    val dispatcher: CoroutineDispatcher
        get() = navigationFlow

    var pollingJob: Job? = null
    var internetPollJob: Job? = null
    var statusJob: Job? = null
    var speedTestPollJob: Job? = null
    /**
     * The speed test timeout reads this value, and only "pending" at that moment leads to the
     * error route.
     */
    @JvmField
    var lastStatus: String? = null
    val extraParameters = _extraParameters
    val noSignalCount = w_2.j(0)
    val networkType = w_2.j("")
    val fiveGSignal = w_2.j("")
    val signalBars = w_2.j(SignalBars.ONE_BAR)
    val errorMessageState = MutableStateFlow<String?>(null)
    /** The last poll of a finished speed test, which the results screen shows. */
    val pollResult = MutableStateFlow<com.cybemex.dione.newInstall.data.model.PollSpeedTestDto?>(null)
    private val errorMessageFlow: StateFlow<String?> = errorMessageState.asStateFlow()
    @JvmField
    var signalSnr: String = ""
    val statusMessage = MutableStateFlow("")
    /** The page detail of the current page (the status message), as the page-view event reports it. */
    val uiState: StateFlow<String>
        get() = statusMessage
    val navigationState = MutableStateFlow<ScreenState>(DefaultScreenState.INSTANCE)
    val navigationStateFlow: StateFlow<ScreenState> = navigationState.asStateFlow()
    val isProcessing = w_2.j(false)
    /** Set once the user has taken the move-the-Gateway action. */
    val actionClicked = w_2.j(false)
    val isFlowActive = MutableStateFlow(false)
    val isFlowActiveFlow: StateFlow<Boolean> = isFlowActive.asStateFlow()
    val countdownSeconds = MutableStateFlow(0)

    fun getErrorMessageFlow(): StateFlow<String?> = errorMessageFlow

    fun getStateFlow(): StateFlow<ScreenState> = stateFlow.asStateFlow()

    /**
     * Any running speed test poll is replaced. A timer child waits the total duration and then
     * checks lastStatus, so 120 s becomes a 120000 ms delay.
     */
    fun startSpeedTestPolling(){
        Helper.L.d("pollSpeedTest: wait duration sec = ${Config.speedTestPollWaitDurationSec}, total duration sec = ${Config.speedTestPollTotalDurationSec}")

        // Cancel any existing polling job
        speedTestPollJob?.cancel()
        statusJob?.cancel()

        // Start a new polling job for speed tests
        speedTestPollJob = viewModelScope.launch(dispatcher) {
            // Start progress timeout timer
            launch {
                // The Long literal keeps the seconds-to-milliseconds product in Long.
                delay(Config.speedTestPollTotalDurationSec * 1000L)
                // Any status other than "pending" at the deadline leaves the screen unchanged.
                if (lastStatus == "pending") {
                    Helper.L.d("pollSpeedTest: speed test timed out, navigating to error screen")
                    speedTestPollJob?.cancel()
                    statusJob?.cancel()
                    navigate(NavRoutes.tryAgain, AntennaDataAction)
                }
            }
        }

        // statusJob runs apart from speedTestPollJob, so it stops only through a new start, the
        // timeout branch or its own end.
        statusJob = viewModelScope.launch(dispatcher) {
            // Every exception here, cancellation included, is only logged, so the job ends without
            // rethrowing.
            try {
                fetchGatewayData(this@SpeedTestViewModel)
            } catch (e: Exception) {
                Helper.L.d("cancelled: Poll job is cancelled", "pollSpeedTest")
            }
        }
    }

    /** Checks the internet connection again: the same polling the success screen's back press starts. */
    fun retry() {
        startInternetPolling()
    }

    /**
     * This uses the same timer pattern as startSpeedTestPolling, but the check is on isPolling
     * instead of lastStatus.
     */
    fun startInternetPolling(){
        Helper.L.d("startPulling: wait duration sec = ${Config.enableInternetWaitDurationSec}, total duration sec = ${Config.enableInternetTotalDurationSec}")

        // Cancel any existing polling job
        internetPollJob?.cancel()
        pollingJob?.cancel()

        // Start a new polling job
        internetPollJob = viewModelScope.launch(dispatcher) {
            // Start progress timeout timer
            launch {
                delay(Config.enableInternetTotalDurationSec * 1000L)
                // The error route is taken only if isPolling is still false once the full duration
                // has passed.
                if (!isPolling.value) {
                    Helper.L.d("Polling timed out, navigating to error screen")
                    internetPollJob?.cancel()
                    pollingJob?.cancel()
                    navigate(NavRoutes.tryAgain, AntennaDataAction)
                }
            }
        }

        // Start polling job
        pollingJob = viewModelScope.launch(dispatcher) {
            fetchWithExtraParamsCoroutine(this@SpeedTestViewModel)
        }
    }

    /** Clears the screen states back to their defaults and drops the last error message. */
    fun clearState() {
        stateFlow.value = DefaultScreenState.INSTANCE
        navigationState.value = DefaultScreenState.INSTANCE
        errorMessageState.value = null
    }

    /**
     * Checks the gateway's internet connection once (the enable-internet status request);
     * with [showProgress] the page shows itself busy until the check returns.
     */
    suspend fun checkConnection(showProgress: Boolean) {
        if (showProgress) isProcessing.value = true
        try {
            sendNetworkStatus()
        } finally {
            isProcessing.value = false
        }
    }

    /** Stops a running speed test: its poll timer and its status job. */
    fun cancelTest() {
        speedTestPollJob?.cancel()
        statusJob?.cancel()
    }

    /**
     * Loads again what the view model loads when it is created: the availability of the flow,
     * with the init state back to its default until the answer comes.
     */
    fun refresh() {
        initSessionState.value = DefaultScreenState.INSTANCE
        viewModelScope.launch(dispatcher) {
            FetchConfigSuspendLambda(this@SpeedTestViewModel)()
        }
    }

    /** The "Customize name and password" action of the Wi-Fi page: opens the customize network page. */
    fun customizeNetwork() {
        navigate(NavRoutes.customizeNetwork, DefaultNavOptionsLambda)
    }

    /** The finish action of the Wi-Fi page: on to the setup-completed page, as ClearStateLambda goes. */
    fun finishSetup() {
        navigate(NavRoutes.setupCompleted, NavigateLambda3)
    }

    /** The close button of the customize network page: back to the previous screen. */
    fun onClose() {
        navigateHome()
    }

    /** The install source the gateway requests (speed test, status) go through. */
    val gatewayRepository: NewInstallSource
        get() = repository

    /** The primary (Close) action of the text pages: back to the previous screen. */
    fun runPrimaryAction() {
        navigateHome()
    }

    /** The close action of the Wi-Fi confirming page: back to the previous screen, as Close does. */
    fun handleAction() {
        navigateHome()
    }

    fun isTelviLia(): Boolean {
        return plan.code == "telviLia"
    }

    /**
     * Unlike startInternetPolling, this timeout cancels both jobs but does not navigate anywhere.
     */
    fun restartWalledGardenPolling(){
        Helper.L.d("WiFi-Backup remove walled garden startPolling: wait duration sec = ${Config.enableInternetWaitDurationSec}, total duration sec = ${Config.enableInternetTotalDurationSec}")

        // Cancel any existing polling job
        internetPollJob?.cancel()
        pollingJob?.cancel()

        // Start a new polling job
        internetPollJob = viewModelScope.launch(dispatcher) {
            // Start progress timeout timer
            launch {
                delay(Config.enableInternetTotalDurationSec * 1000L)
                if (!isPolling.value) {
                    Helper.L.d("Polling timed out")
                    internetPollJob?.cancel()
                    pollingJob?.cancel()
                }
            }
        }

        // Start polling job
        pollingJob = viewModelScope.launch(dispatcher) {
            LoadExtraParamsSuspend(this@SpeedTestViewModel)()
        }

    }

    /**
     * Each pair becomes a map entry, and a repeated key keeps the last value given.
     */
    fun sendAnalyticsEvent(vararg args: Pair<String, Any>) {
        val data = hashMapOf(*args)
        viewModelScope.launch(Dispatchers.IO) {
            FetchSuspendLambda(this@SpeedTestViewModel, data).invoke()
        }
    }

    /**
     * The current 5G signal and network type values are sent together with extraParameters.
     */
    suspend fun sendNetworkStatus() {
        @Suppress("UNCHECKED_CAST")
        val fuelFlow = EnableInternetCall(fiveGSignal.value, networkType.value, "Server", extraParameters as HashMap<String, String>, repository)
        flow<Any?> { fuelFlow(this) }.collect(EnableInternetCollector2(this))
    }

    init {
        initSessionState.value = DefaultScreenState.INSTANCE

        // The config is fetched once, when this view model is created.
        viewModelScope.launch(dispatcher) {
            FetchConfigSuspendLambda(this@SpeedTestViewModel)()

        }
    }

    companion object {

        @JvmStatic
        suspend fun handleStatusUpdate(viewModel: SpeedTestViewModel, status: String?) {
            // A null status is ignored, with no navigation and no further request.
            if (status == null) return
            // Status strings not listed here fall through without any action.
            when (status) {
                "success" -> {
                    viewModel.sendAnalyticsEvent(
                        Pair("processStep", "BirthCertificateUpdates"),
                        Pair("attributeList", listOf(
                            AttributeItem("NetworkType", viewModel.networkType.value),
                            AttributeItem("5GSignal", viewModel.fiveGSignal.value),
                            AttributeItem("Signal_SNR", viewModel.signalSnr)
                        ))
                    )

                    // One signal bar leads to speedTestConnected, and any other value finishes
                    // setup.
                    if (viewModel.signalBars.value == SignalBars.ONE_BAR) {
                        viewModel.navigate(NavRoutes.speedTestConnected, AntennaDataAction)
                    } else {
                        viewModel.navigate(NavRoutes.setupCompleted, NavigateToSetup)
                    }
                }
                "pending", "" -> {
                    // The wait happens before the next request, so repeated pending results are
                    // spaced enableInternetWaitDurationSec seconds apart.
                    kotlinx.coroutines.delay(Config.enableInternetWaitDurationSec * 1000L)
                    viewModel.sendNetworkStatus()
                }
                "error" -> {
                    viewModel.navigate(NavRoutes.tryAgain, AntennaDataAction)
                }
            }
        }

        @JvmStatic
        suspend fun handleSpeedTestResult(viewModel: SpeedTestViewModel, status: String?, siRatio: String?) {
            // The checks run in order: "success", then "error", then both values empty, then the
            // remaining pending or empty status.
            if (status == "success") {
                if (viewModel.signalBars.value == SignalBars.ONE_BAR) {
                    viewModel.navigate(NavRoutes.speedTestConnected, AntennaDataAction)
                } else {
                    viewModel.navigate(NavRoutes.setupCompleted, NavigationGraphLambda)
                }
            } else if (status == "error") {
                kotlinx.coroutines.delay(Config.enableInternetWaitDurationSec * 1000L)
                fetchWithExtraParamsCoroutine(viewModel)
            } else if (status.isNullOrEmpty() && siRatio.isNullOrEmpty()) {
                kotlinx.coroutines.delay(Config.enableInternetWaitDurationSec * 1000L)
                fetchWithExtraParamsCoroutine(viewModel)
            } else {
                // Here status can still be null with a non-empty siRatio, and a null status
                // matches neither case.
                when (status) {
                    "pending" -> {
                        // Keep polling; still waiting for a status
                        viewModel.sendNetworkStatus()
                    }

                    "" -> {
                        // Only "CBand" and "UW Mid Band" keep polling, and the match is exact and
                        // case-sensitive.
                        val qualifiesForResult = siRatio in listOf("CBand", "UW Mid Band")
                        if (qualifiesForResult) {
                            viewModel.sendNetworkStatus()
                        } else {
                            // Any other non-empty siRatio sends the user to move the gateway.
                            if (siRatio.isNullOrEmpty() == false) {

                                  viewModel.navigate(NavRoutes.moveGateway, AntennaDataAction)
                            } else {
                                // This class only ever increments noSignalCount. The first
                                // no-signal result asks for a gateway restart and every later one
                                // goes to support.
                                viewModel.noSignalCount.value++
                                if (viewModel.noSignalCount.value > 1) {
                                    viewModel.statusMessage.value = "no signal : 2nd inst"
                                    viewModel.navigate(NavRoutes.getSupport, AntennaDataAction)
                                } else {
                                    viewModel.statusMessage.value = "no signal : 1st inst"
                                    viewModel.navigate(NavRoutes.restartGateway, AntennaDataAction)
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        suspend fun fetchGatewayData(viewModel: SpeedTestViewModel) {
            // The poll flow is collected by SpeedTestPollCollector, which is given this view
            // model.
            @Suppress("UNCHECKED_CAST")
            val fuelFlow = PollSpeedTestAction(viewModel.repository, viewModel.extraParameters as HashMap<String, String>)
            flow<ScreenState?> { fuelFlow(this) }.collect(SpeedTestPollCollector(viewModel))

        }
    }
    }
