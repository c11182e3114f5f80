package com.cybemex.dione

import android.app.Application
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import kotlinx.coroutines.SupervisorJob
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow as d1_2
import app.dashboard.flow.m0_2
import app.dashboard.flow.s0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the repositories, network monitor and launch extras. UI state is kept in fields
 * initialised in declaration order.
 */
class SetupViewModel(
    application: Application,
    postSetupRepository: DioneDependencies?,
    fwaBCDataRepository: DataRepository?,
    session: Session,
    _mdn: String,
    navigationManager: Analytics,
    analytics: AnalyticsTracker,
    networkState: WifiNetworkMonitor?,
    extraParameters: HashMap<String, Any?>,
    dioneRepository: DioneRepository?,
    contentConfig: ContentConfig
) : BaseViewModel(navigationManager, session, contentConfig), VideoListViewModel
{

    /**
     * The same class serves the Bluetooth pairing steps (built by the shorter constructor below),
     * which have none of the post-setup services: reading one of those there throws.
     */
    constructor(
        application: Application,
        repository: BleDeviceFinder,
        session: Session,
        extraParameters: HashMap<String, Any?>,
        navigationManager: Analytics,
        analytics: AnalyticsTracker,
        contentConfig: ContentConfig
    ) : this(application, null, null, session, "", navigationManager, analytics, null, extraParameters, null, contentConfig) {
        this.repository = repository
    }

    val application: Application = application
    private val postSetupRepositoryOrNull = postSetupRepository
    val postSetupRepository: DioneDependencies
        get() = checkNotNull(postSetupRepositoryOrNull) { "No post-setup repository in the pairing steps" }
    private val fwaBCDataRepositoryOrNull = fwaBCDataRepository
    val fwaBCDataRepository: DataRepository
        get() = checkNotNull(fwaBCDataRepositoryOrNull) { "No data repository in the pairing steps" }
    val analytics: AnalyticsTracker = analytics
    private val networkStateOrNull = networkState
    val networkState: WifiNetworkMonitor
        get() = checkNotNull(networkStateOrNull) { "No network monitor in the pairing steps" }
    val extraParameters: HashMap<String, Any?> = extraParameters
    private val dioneRepositoryOrNull = dioneRepository
    val dioneRepository: DioneRepository
        get() = checkNotNull(dioneRepositoryOrNull) { "No setup services repository in the pairing steps" }

    val loadingState = s0_2.c(null)
    val listState = s0_2.c<ScreenState>(IdleState)
    val mdnState = s0_2.c("")
    val textState = s0_2.c("")
    val errorState = s0_2.c("")
    val dialogState = s0_2.c<ScreenState>(IdleState)

    var job: kotlinx.coroutines.Job? = null

    /** The dispatcher background work runs on: the base view model's IO dispatcher. */
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher
        get() = navigationFlow

    /**
     * Built once, on first read, so every read returns the same object. The getters below build a
     * new wrapper on each read.
     */
    val connectionState: d1_2<*> by lazy { m0_2(this.networkState.hasActiveNetwork) }

    val connectionFlow: d1_2<*>
        get() = m0_2(networkState.connectedState)

    val mdnFlow: d1_2<*>
        get() = m0_2(mdnState)

    // Falls back to the "mdn", "fivegMdn" and "selectedMdn" extras when no MDN was passed.
    val mdnValue: String = run {
        // A blank _mdn counts as missing. An extra that is not a String is skipped. If no source
        // has a value, the result is "".
        if (_mdn.isNotBlank()) _mdn
        else {
            (extraParameters["mdn"] as? String)
                ?: (extraParameters["fivegMdn"] as? String)
                ?: (extraParameters["selectedMdn"] as? String)
                ?: ""
        }
    }

    /**
     * This is a getter, so selectedItemState is read at access time. As an initialiser it would
     * run before that field exists.
     */
    val selectedItemFlow: d1_2<*>
        get() = m0_2(selectedItemState)

    val selectedItemState = s0_2.c(null)

    val pageState = s0_2.c<ScreenState>(IdleState)

    /**
     * Failures in this scope reach SoftRebootExceptionHandler, which is part of its context.
     */
    val coroutineScope: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(
        dispatcher + SupervisorJob() + SoftRebootExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key)
    )

    val isBusy = s0_2.c(false)
    var statusText: String = ""
    var infoText: String = ""
    var note: String = ""
    val flag = s0_2.c(true)
    val widthState = s0_2.c(androidx.compose.ui.unit.Dp(0f))
    val heightState = s0_2.c(androidx.compose.ui.unit.Dp(0f))
    val spacingState = s0_2.c(androidx.compose.ui.unit.Dp(0f))

    /** The measured height of the Wi-Fi name and password fields; the network page sizes its rows by it. */
    val dpState = MutableStateFlow(androidx.compose.ui.unit.Dp(0f))
    val inputFieldHeight: d1_2<androidx.compose.ui.unit.Dp> = dpState

    fun updateInputFieldHeight(height: androidx.compose.ui.unit.Dp) {
        dpState.value = height
    }

    /**
     * Starts loading the network details on dispatcher. Each call launches another load; job holds
     * the latest.
     */
    fun startCollecting() {
        // Loads the network details of the MDN and hands every state to NetworkDetailsCollector2.
        job = viewModelScope.launch(dispatcher) {
            kotlinx.coroutines.flow.flow<Any> { NetworkDetailsFetcher(postSetupRepository, mdnValue)(this) }
                .collect { NetworkDetailsCollector2(this@SetupViewModel).emit(it as ScreenState) }
        }
    }

    val listFlow: d1_2<*>
        get() = m0_2(listState)

    val loadingFlow: d1_2<*>
        get() = m0_2(loadingState)

    val errorFlow: d1_2<*>
        get() = m0_2(errorState)

    val textFlow: d1_2<*>
        get() = m0_2(textState)

    val connectionStateFlow: d1_2<*>
        get() = connectionState

    /**
     * Keep this paired with onPause so monitoring runs only between resume and pause.
     */
    fun onResume() {
        networkState.registerNetworkCallback()
    }

    fun onPause() {
        networkState.unregisterNetworkCallback()
    }

    /** The Bluetooth connection attempt is running (the connect dialog shows). */
    val isConnecting = androidx.compose.runtime.mutableStateOf(false)

    /** The gateway's pairing PIN dialog is showing. */
    val pinDialogShown = androidx.compose.runtime.mutableStateOf(false)

    /** The text of the last status, reported with analytics and shown by the scan screens. */
    val statusMessage = MutableStateFlow("")

    /**
     * Heard 100 ms after the survey was skipped, once its caller has gone on to the next page. The
     * first commit gives this hook no body; it does not open a page (the survey would show again).
     */
    fun showSurvey() {
    }

    /**
     * Heard 100 ms after the thanks page was left, once its caller has gone on to the next page.
     * The first commit gives this hook no body; it does not open a page (the thanks page would show
     * again).
     */
    fun onSurveySubmitted() {
    }

    /** The device search text of the pairing steps. */
    val searchText = MutableStateFlow("")

    /** Hands control back to the host app: the flow's back command. */
    fun liveAppCallback() {
        navigateHome()
    }

    /** Opens one of the pairing steps, by default simply pushed on the back stack. */
    fun navigateTo(route: NavigationCommand, builder: androidx.navigation.NavOptionsBuilder.() -> Unit = AntennaDataAction) {
        navigate(route, builder)
    }

    // ---- Bluetooth pairing with the gateway ----

    /** Finds the gateway over Bluetooth; only the pairing steps have one. */
    var repository: BleDeviceFinder? = null
        private set

    /** The name of the gateway to look for. */
    val deviceName = androidx.compose.runtime.mutableStateOf("")

    /** The gateway the last scan found. */
    lateinit var bleDevice: android.bluetooth.BluetoothDevice

    /** What the last scan gave back: the gateway's BluetoothDevice. */
    var device: Any? = null

    /** The last scan or connection attempt failed. */
    val connectionFailed = androidx.compose.runtime.mutableStateOf(false)

    /** The scanned gateway address or PIN shown while pairing. */
    val address = MutableStateFlow("")
    val addressFlow: d1_2<String>
        get() = address

    private var manager: BleDevice? = null
    private var ready = false

    /** The connection to the gateway, once [connect] made one. */
    fun getManager(): BleDevice? = manager

    fun isReady(): Boolean = ready

    fun setReady(value: Boolean) {
        ready = value
    }

    override fun onCleared() {
        manager?.disconnectAndClose()
        manager = null
        super.onCleared()
    }

    /**
     * Connects to the gateway the scan found, pairing with the PIN read from its code (the status
     * message). A previous connection is closed first. Nothing happens before a gateway was found.
     */
    fun connect() {
        val found = device as? android.bluetooth.BluetoothDevice ?: return
        manager?.disconnectAndClose()
        val connection = BleDevice(application, viewModelScope, found, statusMessage.value)
        connection.setConnectionObserver(BleDeviceListener(this, connection))
        manager = connection
        connection.connectDevice()
    }

    /** Forgets the pairing with the found gateway, so pairing can start again. */
    fun removeBond() {
        val found = device as? android.bluetooth.BluetoothDevice ?: return
        try {
            found.javaClass.getMethod("removeBond").invoke(found)
        } catch (e: Exception) {
            com.cybemex.dione.common.Helper.L.e("removeBond failed", "DIONE_BLE", throwable = e)
        }
    }

    /** Scans for the gateway again and connects to it. */
    suspend fun fetchDeviceStatus() {
        FetchDeviceCoroutine(this).run()
    }

    /** The test switch that stands in a gateway found without a PIN (an extra of the launch). */
    fun isMockGatewayFoundNoPin(): Boolean = extraParameters["isMockGatewayFoundNoPin"] == true

    /** Reads the gateway's 5G signal over the connection; each reading goes on to pairing success. */
    fun startObserving() {
        val connection = manager ?: return
        viewModelScope.launch(dispatcher) {
            @Suppress("UNCHECKED_CAST")
            val onSignal = FivegSignalReader(this@SetupViewModel, null) as suspend (com.cybemex.dione.blegatt.data.FivegSignal?) -> Any?
            launch { connection.signalOutput.collect { onSignal(it) } }
            connection.readFivegSignal()
        }
    }

    /** Whether the Bluetooth pairing steps are switched on in the native config. */
    fun isBleFlowEnabled(): Boolean = com.cybemex.dione.common.Config.enableBleFlow

    /** Shows the gateway's PIN dialog. */
    fun showPinDialog() {
        pinDialogShown.value = true
    }

    // ---- permissions ----

    private val locationPermission = MutableStateFlow(false)
    private val bleDenied = MutableStateFlow(false)
    private val bleOn = MutableStateFlow(false)

    fun locationPermissionState(): d1_2<Boolean> = locationPermission

    fun bleDeniedState(): d1_2<Boolean> = bleDenied

    fun bleOnState(): d1_2<Boolean> = bleOn

    /** Bluetooth was switched on, or the request to switch it on was turned down. */
    fun updateBleEnabledStatus(enabled: Boolean) {
        bleOn.value = enabled
        bleDenied.value = !enabled
    }

    /** The permission the user refused last (blank while none): the status message. */
    fun getStatusFlow(): d1_2<String> = statusMessage

    /** A scan is waiting for the gateway (the timed loading indicator shows). */
    val isWaiting = androidx.compose.runtime.mutableStateOf(false)

    /** The state of the current screen's request, as the Java collectors hand it over. */
    val screenState = androidx.compose.runtime.mutableStateOf<ScreenState>(IdleState)

    /** The state of the last Bluetooth info request. */
    val scanResults = androidx.compose.runtime.mutableStateOf<ScreenState>(IdleState)

    /** The state of the video transcript being loaded. */
    val transcriptState = androidx.compose.runtime.mutableStateOf<ScreenState>(IdleState)

    /** The size a measured item reported last. */
    val measuredSize = androidx.compose.runtime.mutableStateOf(androidx.compose.ui.unit.Dp(0f))

    /** The restart countdown of the gateway, while one runs. */
    var rebootTimerJob: kotlinx.coroutines.Job? = null

    /** Stops the collection [startCollecting] started. */
    fun stopCollecting() {
        job?.cancel()
        job = null
    }

    // ---- network details ----

    /** The state of the last network details request. */
    val networkDetailsState = MutableStateFlow<ScreenState>(IdleState)
    val ssidState = MutableStateFlow("")
    val keyState = MutableStateFlow("")
    val hasExtenderState = MutableStateFlow(false)
    val errorCodeState = MutableStateFlow("")
    /** The Wi-Fi QR code image, once generated; null until then. */
    val qrCodeBitmap = MutableStateFlow<androidx.compose.ui.graphics.ImageBitmap?>(null)
    var ssid: String = ""
    var key: String = ""
    var pathId: String = ""

    /** The MDN the setup runs for. */
    val mdn: String
        get() = mdnValue

    /** The MDN of the 5G line: the same MDN. */
    val fivegMdn: String
        get() = mdnValue

    // ---- Wi-Fi network (the Wi-Fi and customize network pages) ----

    /** The network name and password stored on the gateway, as the last details answer gave them. */
    val serverSsid: d1_2<String>
        get() = ssidState
    val serverSSID: d1_2<String>
        get() = ssidState
    val serverPassword: d1_2<String>
        get() = keyState

    /** The name of the Wi-Fi network this phone is on now. */
    val currentSsid: d1_2<String>
        get() = networkState.ssidState

    /** Where the last network details request stands: answered, failed, or under way / not sent. */
    val uiState: d1_2<UiState> by lazy {
        kotlinx.coroutines.flow.flow {
            networkDetailsState.collect {
                emit(
                    when (it) {
                        is SuccessResult, is ContentState<*> -> UiState.Success
                        is ErrorState -> UiState.Error
                        else -> UiState.idle
                    }
                )
            }
        }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, UiState.idle)
    }

    /** The kind of banner the network pages show: that of the last request's outcome. */
    val notification: d1_2<UiState>
        get() = uiState
    val bannerState: d1_2<UiState>
        get() = uiState

    /** The last network details request went through. */
    val isUpdateSuccessful: d1_2<Boolean> by lazy {
        kotlinx.coroutines.flow.flow { uiState.collect { emit(it == UiState.Success) } }
            .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, false)
    }

    /** There is a network to share: the gateway gave both a name and a password. */
    val isSelected: d1_2<Boolean> by lazy {
        kotlinx.coroutines.flow.combine(ssidState, keyState) { name, password -> name.isNotEmpty() && password.isNotEmpty() }
            .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, false)
    }

    /** After a save: the name and password loaded from the gateway equal the ones just requested. */
    val isSavedSelection = MutableStateFlow(false)

    /** A speed test runs from the network pages. */
    val isSpeedTestRunning = MutableStateFlow(false)

    /** The measured heights of the Connect and Customize items of the Wi-Fi page. */
    val connectItemHeight = MutableStateFlow(androidx.compose.ui.unit.Dp(0f))
    val customizeItemHeight = MutableStateFlow(androidx.compose.ui.unit.Dp(0f))

    fun updateConnectItemHeight(height: androidx.compose.ui.unit.Dp) {
        connectItemHeight.value = height
    }

    fun updateCustomizeItemHeight(height: androidx.compose.ui.unit.Dp) {
        customizeItemHeight.value = height
    }

    /** Loads the network details again, unless a load is still running. */
    suspend fun refreshIfAllowed() {
        if (job?.isActive == true) return
        startCollecting()
    }

    /** Saves a new network name and password on the gateway; the answer lands in [networkDetailsState]. */
    fun updateNetwork(ssid: String, password: String) {
        // The request is under way until its answer lands.
        networkDetailsState.value = IdleState
        viewModelScope.launch(dispatcher) {
            SaveDeviceCoroutine(this@SetupViewModel, ssid, password).invoke()
        }
    }

    // ---- Wi-Fi share page ----

    /** Whether this phone is on a Wi-Fi network now. */
    val wifiStatus: d1_2<Boolean?>
        get() = networkState.connectedState

    /** The name of the Wi-Fi network this phone is on now. */
    val connectedSsid: d1_2<String>
        get() = networkState.ssidState

    /** The network details have not answered yet: a load or a save is under way. */
    val refreshing: d1_2<Boolean> by lazy {
        kotlinx.coroutines.flow.flow { uiState.collect { emit(it == UiState.idle) } }
            .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, true)
    }

    /** Saves the edited network name and password on the gateway. */
    fun updateWifiCredentials(ssid: String, password: String) = updateNetwork(ssid, password)

    /** Loads the network details the QR code carries (name and password), unless a load runs. */
    fun loadQrCode() {
        viewModelScope.launch { refreshIfAllowed() }
    }

    /** The side of the QR code image (GUESS: no caller gives it). */
    private val qrCodeSize = androidx.compose.ui.unit.Dp(200f)

    /** Draws the QR code of [value] into [qrCodeBitmap], [qrCodeSize] wide. */
    fun generateQrCode(context: android.content.Context, value: String) {
        SaveValueLambda(this, value, context)(qrCodeSize)
    }

    /** Back from the system Wi-Fi settings: reads the name of the network this phone is on again. */
    fun notifyResumeWifiSettings() {
        networkState.updateWifiSsid()
    }

    /** "Explore your network": on to the home internet page. */
    fun exploreNetwork() {
        ExploreNetworkAction(this)()
    }

    /** Leaves the setup steps for the host app's setup hub. */
    fun openUniversalSelfSetupHub() {
        navigateHome()
    }

    /** The tap of "Save changes", with which of the two values changed. */
    fun trackSaveChanges(ssidChanged: Boolean, passwordChanged: Boolean) {
        logSaveChangesAnalytics(ssidChanged, passwordChanged)
    }

    // ---- video list ----

    /** The video list's state: [screenState], where the post-setup videos request writes it. */
    override val state: d1_2<ScreenState> by lazy {
        androidx.compose.runtime.snapshotFlow { screenState.value }
            .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, screenState.value)
    }

    /** Whether the video list screen is stopped. */
    var inBackground: Boolean = false

    /**
     * Back in the foreground, a loaded list gets its selection cleared (the player was left),
     * any other state loads the list again.
     */
    override fun isInBackground(inBackground: Boolean) {
        this.inBackground = inBackground
        if (inBackground) return
        val current = screenState.value
        if (current is ContentState<*>) {
            (current.response as List<com.cybemex.dione.fwahome.data.model.GetVideoListDto?>)
                .firstOrNull { it?.selected?.value == true }
                ?.selected?.value = false
        } else {
            viewModelScope.launch(navigationFlow) { PostSetupVideosCoroutine(this@SetupViewModel)() }
        }
    }

    /** Marks the chosen video and opens the player with its playlist. */
    override fun onDestinationSelected(video: com.cybemex.dione.fwahome.data.model.GetVideoListDto) {
        val current = screenState.value
        if (current is ContentState<*>) {
            (current.response as List<com.cybemex.dione.fwahome.data.model.GetVideoListDto?>)
                .firstOrNull { it == video }?.selected?.value = true
        }
        navigate(ScreenRoute.videoLibraryPlayerAndPlaylist, AntennaDataAction)
    }
}
