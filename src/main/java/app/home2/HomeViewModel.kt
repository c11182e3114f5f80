/*
 * Keeps the home screen's state in MutableLiveData fields that the screen observes and that
 * coroutines started through CommonUtils.launchInLifecycle fill. Device loads split the account's
 * device list into online and offline lists, a new-device count and a DeviceStatus tally. Router
 * details go into their own LiveData and are logged as a BI event only when their JSON differs
 * from the last saved value. Wi-Fi backup failures map to error codes, and WB0002 is retried after
 * a delay up to a configured limit. Backup analytics read the request type stored under
 * "wb_last_request_type", so saveTelviLiaRequestType must run before the events it describes are
 * logged.
 */
package app.home2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.AccountServices
import api.LazyWorker
import api.RouterServices
import com.pelvatix.vz_crsp_sdk_lib.model.TelviLiaConfirmationContent
import app.bootup.RouterApiResult
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo
import app.analytics.AnalyticsHelper
import app.analytics2.BiEventLogger
import app.bootup.BaseViewModel
import app.common.DeviceStatus
import app.config.RemoteConfig
import app.coroutines.delay
import app.dashboard.state.ApiError
import app.dashboard.state.HttpFailure
import app.dashboard.state.Response
import app.locator.RepositoryBinding as HomeRepository
import events.EventLoggerFactory
import app.json.JsonCodec
import app.session2.SessionManager as BootUpProvider
import app.session2.SessionManager
import app.switchmap.CamelNotificationApi
import app.telvilia.TelviLiaSession
import analytics.MetricName
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import com.pelvatix.homeapp.common.network.RouterProcessingStates
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BIRouterDetailsContainerDataModel
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BIRouterDetailsDataModel
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSessionExtend
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSessionStart
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSessionStartFailure
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.CreateTelviLiaSessionData
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import storage.CacheQueries
import logging.TaggedLogger
import java.util.Vector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The context is not kept as a field; it is used only at construction to open the shared
 * preferences below.
 */
class HomeViewModel(
    context: Context,
    val repository: HomeRepository,
    val routerEquipmentPageRepository: HomeRepository,
    val notificationManager: CamelNotificationApi
) :
    BaseViewModel(0) {
    /** What the next TelviLia (Wi-Fi backup) session request asks for. */
    enum class TelviLiaRequestType { GetSession, StartSession, ExtendSession }

    val tag = "HomeViewModel"
    private val logger = TaggedLogger(tag)
    val logger14: TaggedLogger get() = logger
    val offlineDevicesLiveData = MutableLiveData<List<DeviceDetails>?>()
    /**
     * The observable is the same MutableLiveData instance as offlineDevicesLiveData, so a value
     * set through either reaches the same observers; each ...Observable field below pairs with its
     * ...LiveData field the same way.
     */
    val offlineDevicesObservable: MutableLiveData<List<DeviceDetails>?> = offlineDevicesLiveData

    val newDevicesCountLiveData = MutableLiveData<ConsumableEvent<Int>?>()
    val newDevicesCountObservable: MutableLiveData<ConsumableEvent<Int>?> = newDevicesCountLiveData

    val onlineDevicesLiveData = MutableLiveData<List<DeviceDetails>?>()
    val onlineDevicesObservable: MutableLiveData<List<DeviceDetails>?> = onlineDevicesLiveData

    val devicesLiveData = MutableLiveData<List<DeviceDetails>?>()
    val devicesObservable: MutableLiveData<List<DeviceDetails>?> = devicesLiveData

    val deviceStatusLiveData = MutableLiveData<DeviceStatus>()
    val deviceStatusObservable: MutableLiveData<DeviceStatus> = deviceStatusLiveData

    val errorLiveData = MutableLiveData<ConsumableEvent<ApiError>>()

    val telviLiaLiveData = MutableLiveData<ConsumableEvent<Boolean>?>()
    val telviLiaObservable: MutableLiveData<ConsumableEvent<Boolean>?> = telviLiaLiveData

    /**
     * A Vector, so its single calls are synchronized; refreshDevices clears it before starting
     * LoadRouterDetailsTask, and reset clears it too.
     */
    val deviceCache = Vector<EquipmentInfo>()

    val initialLoadPending = true
    var routerStatusEnabled = true

    var telviLiaEnabled = true
    var parentalControlEnabled = true
    var parentalControlListItem: ParentalControlListItemModel? = null

    val routerDetailsLiveData = MutableLiveData<Any?>()
    val routerDetailsObservable: MutableLiveData<Any?> = routerDetailsLiveData

    val remainingTimeLiveData = MutableLiveData<HAUIState>()
    val remainingTimeObservable: MutableLiveData<HAUIState> = remainingTimeLiveData

    val sessionEndTimeLiveData = MutableLiveData<String>()
    val sessionEndTimeObservable: MutableLiveData<String> = sessionEndTimeLiveData

    val telviLiaStatusLiveData = MutableLiveData<HAEnableDevices?>()
    val telviLiaStatusObservable: MutableLiveData<HAEnableDevices?> = telviLiaStatusLiveData

    val parentalControlLiveData = MutableLiveData<HAResponse?>()
    val parentalControlObservable: MutableLiveData<HAResponse?> = parentalControlLiveData

    val telviLiaResponseLiveData = MutableLiveData<CreateTelviLiaSessionData?>()
    val telviLiaResponseObservable: MutableLiveData<CreateTelviLiaSessionData?> =
        telviLiaResponseLiveData

    /**
     * Opened once at construction; refreshDevices reads "NewDevicesObservedTimestamp" from it,
     * with 0 when that key was never written.
     */
    val preferences = context.getSharedPreferences("PlusHomeStorage", Context.MODE_PRIVATE)

    val dispatcher = EventLoggerFactory.create()
    /**
     * Starts at 0 rather than empty, so observers get a number from the first read.
     */
    val retryCountLiveData = MutableLiveData<Int>(0)
    val telviLiaSessionLiveData = MutableLiveData<TelviLiaSessionResponse?>()
    val telviLiaSessionObservable: MutableLiveData<TelviLiaSessionResponse?> =
        telviLiaSessionLiveData


    val lastRouterDetailsLiveData =
        MutableLiveData<RouterDetails?>()

    val telviLiaErrorLiveData = MutableLiveData<ConsumableEvent<String?>?>()
    val telviLiaErrorObservable: MutableLiveData<ConsumableEvent<String?>?> = telviLiaErrorLiveData

    val telviLiaTimeLiveData = MutableLiveData<String?>()
    val telviLiaTimeObservable: MutableLiveData<String?> = telviLiaTimeLiveData

    val remainingSessionsLiveData = MutableLiveData<ConsumableEvent<Int>>()
    val remainingSessionsObservable: MutableLiveData<ConsumableEvent<Int>> =
        remainingSessionsLiveData

    /**
     * Compared with the remote-config retry limit in handleTelviLiaError and passed to
     * TelviLiaSessionFetch on each retry.
     */
    var sessionRetryCount = 0

    /**
     * Source of the session data for logTelviLiaSessionEvent: the remaining-session count and the
     * current end time.
     */
    var telviLiaSession: TelviLiaSessionResponse? = null

    var telviLiaRequest: TelviLiaRequestType? = null

    /**
     * Loads the account's devices and fans the list out to several LiveData fields; the
     * DeviceStatus tally goes to the appViewModel passed in, not to this model's
     * deviceStatusLiveData.
     */
    suspend fun refreshDevices(
        forceRefresh: Boolean,
        appViewModel: app.home.HomeViewModel
    ) {
        val result = AccountServices.getAccountService().getDevices(forceRefresh)
        if (result.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            val devices = result.data() as List<DeviceDetails>
            logger.error("Device List Success - $devices")
            // Emptied before LoadRouterDetailsTask starts with the new list, so entries from an
            // earlier load are not mixed with this one.
            deviceCache.clear()
            CommonUtils.launchInLifecycle(this) { LoadRouterDetailsTask(this@HomeViewModel, devices).invoke(this) }

            // The cutoff for counting new devices is the stored timestamp, or 0 when it was never
            // saved.
            newDevicesCountLiveData.setValue(
                ConsumableEvent(
                    CommonUtils.countRecentDevices(
                        devices, preferences.getLong(
                            "NewDevicesObservedTimestamp", 0
                        )
                    )
                )
            )
            // A status of null counts as offline here, so such a device appears only in the
            // offline list, matching identifyDeviceStatus2.
            val offineDeviceDetailsList = devices.filter { it.status != true }
            val deviceStatus = identifyDeviceStatus2(devices)
            appViewModel.deviceStatusLiveData.setValue(deviceStatus)
            offlineDevicesLiveData.setValue(offineDeviceDetailsList)
            val onlineDeviceDetailsList = devices.filter { it.status == true }
            onlineDevicesLiveData.setValue(onlineDeviceDetailsList)
        }
        // The error is checked on its own, not in an else, so postRouterFailure runs whenever
        // result.error() is non-null.
        val error = result.error()
        if (error != null) {
            logger.error("Device List Failed - $error")
            postRouterFailure(error)
        }
    }

    /**
     * Suspends on LazyWorker.runWork, which receives the continuation directly; whatever it
     * returns or resumes with is cast to Response<*>, so a value of another type fails the cast.
     */
    suspend fun loadRouterDevices(forceRefresh: Boolean) {
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { LazyWorker.runWork(forceRefresh, it) } as Response<*>
        if (result.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            val devices = result.data() as List<DeviceDetails>
            devicesLiveData.setValue(devices)
        }
        val error = result.error()
        if (error != null) {
            postRouterFailure(error)
        }
    }

    /**
     * An HttpFailure's API code and message take precedence over the generic errorCode() and
     * errorMessage(); each falls back to the generic one only when the API value is null.
     */
    suspend fun handleTelviLiaError(error: ApiError) {
        val httpFailure = error as? HttpFailure
        val errorCode = httpFailure?.apiErrorCode ?: error.errorCode()
        val errorDescription = httpFailure?.apiErrorMessage ?: error.errorMessage()

        logger.info("handleTelviLiaError failure code: $errorCode")
        when (errorCode) {
            "WB0001", "WB0005" -> {
                // WB0001 and WB0005 reach the screen unchanged; failure analytics fire only for
                // StartSession or ExtendSession (see logTelviLiaStartFailure), with a null
                // description sent as "".
                telviLiaErrorLiveData.setValue(ConsumableEvent(errorCode))
                logTelviLiaStartFailure(errorCode, errorDescription ?: "")
            }

            "WB0002" -> {
                // Session info is not ready yet: retry until the configured limit is reached
                if (sessionRetryCount > (RemoteConfig.getService().getInt(
                        listOf(
                            "wifi_backup", "max_get_session_info_retries"
                        )
                    ) ?: 2)
                ) {
                    // Past the limit the screen gets WB0001 instead of WB0002. With the default
                    // limit of 2, used when the config has no value, counts 0, 1 and 2 retry and
                    // count 3 gives up.
                    telviLiaErrorLiveData.setValue(ConsumableEvent("WB0001"))
                    logTelviLiaStartFailure(errorCode, errorDescription ?: "")
                } else {
                    telviLiaErrorLiveData.setValue(ConsumableEvent("WB0002"))
                    // Waits getSessionInfoPingTime() seconds converted to milliseconds, e.g. 5
                    // gives 5000 ms; the wait suspends this call, so handleTelviLiaError returns
                    // only after it.
                    delay(TelviLiaSession.getSessionInfoPingTime().toLong() * 1000)
                    // The next fetch runs as a new coroutine with the current sessionRetryCount;
                    // this call does not wait for it.
                    CommonUtils.launchInLifecycle(
                        this,
                        TelviLiaSessionFetch(this, sessionRetryCount, null)
                    )
                }
            }

            else -> {
                logger.info("getTelviLiaSessionData general failure")
                // Every other code reaches the screen as "General Error".
                telviLiaErrorLiveData.setValue(ConsumableEvent("General Error"))
                logTelviLiaStartFailure(errorCode, errorDescription ?: "")
            }
        }
    }


    /**
     * Called with no argument, the event records the router as "Offline", with empty firmware and
     * no containers.
     */
    fun logRouterDetailsEvent(routerDetails: RouterDetails? = null) {
        val bootUpDataResponse: BootUp? =
            BootUpProvider.getBootUp(SessionManager.instance)
        // Without boot-up data nothing is built or logged.
        if (bootUpDataResponse == null) {
            logger.info("HomeViewModel.logRouterDetailsEvent error= BootUp data is null");
            return
        }
        val lob = bootUpDataResponse.getLineOfBusiness()?.name ?: ""
        val zipCode = bootUpDataResponse.zip ?: "N/A"
        val device = DeviceHolder.device

        val metric = MetricName("kMetricRouterDetails")
        // The serial number falls back from the router's to the current device's deviceId, then to
        // ""; the router type prefers the device's type over the router's model.
        val data = BIRouterDetailsDataModel(
            containers = routerDetails?.containers?.map {
                BIRouterDetailsContainerDataModel(
                    name = it.name, version = it.version, status = it.status
                )
            } ?: emptyList(),
            firmware = routerDetails?.softwareVersion ?: "",
            serialNumber = routerDetails?.serialNumber ?: device?.deviceId ?: "",
            lob = lob,
            zipCode = zipCode,
            routerType = device?.deviceType?.value ?: routerDetails?.model ?: "",
            routerStatus = if (routerDetails != null) "Online" else "Offline",
            isBackupRouter = (device?.isBackupRouter ?: false).toString()
        )
        val json = JsonCodec.instance
            .encode(BIRouterDetailsDataModel.serializer(), data)
        // The JSON is compared with the value saved under kMetricRouterDetails, so an unchanged
        // payload is logged once; saving before logging makes a repeat call with the same data
        // take the else branch.
        if (metric.hasChanged(json)) {
            metric.saveValue(json)
            BiEventLogger.logEvent(
                com.pelvatix.vz_common_mw_lib.logger.bi.model.Event(
                    "RouterDetails", json
                )
            )
        } else {
            metric.logger.value.debug("Previous router details metric is same!")
        }
    }

    /**
     * Logs only for StartSession and ExtendSession; GetSession, which is also the default when
     * nothing is stored, logs nothing.
     */
    fun logTelviLiaSessionEvent() {
        // One is taken off availableSessionCount, e.g. 3 available gives "2"; with no session the
        // value is "0".
        val numOfRemainingSessions =
            telviLiaSession?.let { it.availableSessionCount - 1 }?.toString() ?: "0"

        when (getTelviLiaRequestType()) {
            TelviLiaRequestType.StartSession -> {
                val userInfo = AnalyticsHelper.buildUserInfo()
                val event = BITelviLiaSessionStart(
                    userId = userInfo.userId,
                    lob = userInfo.lob,
                    mtn = userInfo.mtn,
                    routerModel = userInfo.routerModel,
                    timestamp = userInfo.timestamp,
                    numOfRemainingSessions = numOfRemainingSessions
                )
                AnalyticsHelper.logEvent(
                    type = "backup_started",
                    payload = JsonCodec.instance
                        .encode(BITelviLiaSessionStart.serializer(), event)
                )
            }

            TelviLiaRequestType.ExtendSession -> {
                // With no session the end time is ""; otherwise it is the result of ea_2.w on the
                // session, as a string.
                val currentSessionEndTime =
                    telviLiaSession?.let {
                        ea_2.w(it).toString()
                    } ?: ""
                val userInfo = AnalyticsHelper.buildUserInfo()
                val event = BITelviLiaSessionExtend(
                    userId = userInfo.userId,
                    mtn = userInfo.mtn,
                    lob = userInfo.lob,
                    routerModel = userInfo.routerModel,
                    timestamp = userInfo.timestamp,
                    currentSessionEndTime = currentSessionEndTime,
                    numOfRemainingSessions = numOfRemainingSessions
                )
                AnalyticsHelper.logEvent(
                    type = "backup_extended",
                    payload = JsonCodec.instance
                        .encode(BITelviLiaSessionExtend.serializer(), event)
                )
            }

            else -> {}
        }
    }

    /**
     * The stored name goes through valueOf, so it must be one of the enum names that
     * saveTelviLiaRequestType writes; a missing key gives GetSession, so the result is never null
     * though the type allows it.
     */
    private fun getTelviLiaRequestType(): TelviLiaRequestType? {
        return AppPreferences.preferenceStore()
            .getString("wb_last_request_type")
            ?.let { TelviLiaRequestType.valueOf(it) }
            ?: TelviLiaRequestType.GetSession
    }

    private fun logTelviLiaStartFailure(errorCode: String, errorDescription: String) {
        // The stored type is read from the preference store once for each comparison.
        if (getTelviLiaRequestType() == TelviLiaRequestType.StartSession || getTelviLiaRequestType() == TelviLiaRequestType.ExtendSession) {
            val userInfo = AnalyticsHelper.buildUserInfo()
            val event = BITelviLiaSessionStartFailure(
                lob = userInfo.lob,
                mtn = userInfo.mtn,
                routerModel = userInfo.routerModel,
                timestamp = userInfo.timestamp,
                userId = userInfo.userId,
                errorCode = errorCode,
                errorDescription = errorDescription
            )
            AnalyticsHelper.logEvent(
                type = "backup_start_failure",
                payload = JsonCodec.instance
                    .encode(BITelviLiaSessionStartFailure.serializer(), event)
            )
        }
    }

    /**
     * Null removes the key, after which getTelviLiaRequestType reports GetSession.
     */
    fun saveTelviLiaRequestType(type: TelviLiaRequestType?) {
        type?.let {
            AppPreferences.preferenceStore()
                .putString("wb_last_request_type", type.name)
        } ?: AppPreferences.preferenceStore().remove("wb_last_request_type")
    }

    /**
     * Returns the milliseconds left in a 30-second window starting at the timestamp cached under
     * the device id plus "remaining_time" ("default" with no device). Stored 12 000 ms ago gives
     * 18 000; stored 45 000 ms ago gives null and blanks the cached value; a blank or missing
     * value gives null.
     */
    private fun getRemainingTime(): Long? {
        val device = CommonUtils.getCurrentDevice()
        var remainingTime: Long? = null
        val time =
            CacheQueries.getPersistent((device?.deviceId ?: "default") + "remaining_time")?.value
        if (!time.isNullOrBlank()) {
            // The stored value must be a decimal millisecond count, since toLong throws
            // NumberFormatException on other text.
            val diff = System.currentTimeMillis() - time.toLong()
            logger.error("** HomneviewModel: getHAApiOpsTime(): diff: $diff")
            if (diff < 30 * 1000) {
                remainingTime = 30 * 1000 - diff
            } else {
                val device = CommonUtils.getCurrentDevice()
                CacheQueries.putPersistent(
                    (device?.deviceId ?: "default") + "remaining_time", ""
                )
            }
        }
        return remainingTime
    }

    /**
     * Returns at once; FetchImageListCoroutine does the work in the lifecycle scope.
     */
    fun refreshHomeData(forceRefresh: Boolean) {
        CommonUtils.launchInLifecycle(this) {
            FetchImageListCoroutine(this@HomeViewModel, forceRefresh).run() }
    }

    /**
     * Tallies devices into four counters. A paused device counts as online only when its status is
     * true, so a paused device with status false or null is in no counter. An online extender with
     * serial "SN1" adds to numOfOnlineEquipment; the same extender with status null adds to
     * numOfOfflineEquipment and sets isAtleastOneDeviceOffline.
     */
    private fun identifyDeviceStatus2(deviceDetailsList: List<DeviceDetails>): DeviceStatus {
        var deviceStatus = DeviceStatus().apply {
            this.numOfOnlineDevices = 0
            this.numOfOfflineDevices = 0
            this.numOfOnlineEquipment = 0
            this.numOfOfflineEquipment = 0
            this.isAtleastOneDeviceOffline = false
        }

        logger.error("** identifyDeviceStatus(): ${deviceDetailsList.size}")
        deviceDetailsList.forEach { deviceDetails ->
            // Determine the status of the device
            val deviceState = when {
                deviceDetails.isPaused == true -> RouterProcessingStates.PAUSED
                deviceDetails.status == null || deviceDetails.status == false -> RouterProcessingStates.OFFLINE
                else -> RouterProcessingStates.ONLINE
            }
            when (deviceState) {
                RouterProcessingStates.ONLINE, RouterProcessingStates.PAUSED -> {
                    if (deviceDetails.isExtender == true && deviceDetails.serialNumber?.isNotBlank() == true && deviceDetails.status == true) {
                        deviceStatus.numOfOnlineEquipment++
                    } else if (deviceDetails.status == true) {
                        deviceStatus.numOfOnlineDevices++
                    }
                }

                RouterProcessingStates.OFFLINE -> {
                    deviceStatus.isAtleastOneDeviceOffline = true
                    // An extender with a blank or null serial is counted as an ordinary offline
                    // device.
                    if (deviceDetails.isExtender == true && deviceDetails.serialNumber?.isNotBlank() == true) {
                        deviceStatus.numOfOfflineEquipment++
                    } else {
                        deviceStatus.numOfOfflineDevices++
                    }
                }
            }
        }
        return deviceStatus
    }

    /**
     * A device that is not eligible always shows the card. Otherwise this model's session is used,
     * falling back to appViewModel.telviLiaSession, and the answer is ea_2.F of it; with neither
     * session it is false.
     */
    fun shouldShowTelviLia(appViewModel: app.home.HomeViewModel): Boolean {
        return if (!CommonUtils.isEligibleDevice()) {
            true
        } else (telviLiaSessionObservable.value ?: appViewModel.telviLiaSession)?.let {
            ea_2.F(it)
        } ?: false
    }

    /**
     * Returns at once; HaBootUpCoroutine runs in the lifecycle scope.
     */
    fun performBootupInfo(){
        logger.error("** $tag: performHABootupInfo()  **")

        CommonUtils.launchInLifecycle(this) {
            HaBootUpCoroutine(this@HomeViewModel).run(this) }
    }

    /** The weather picture of the home header, once loaded. */
    var weatherHeaderImageInfo: WeatherHeaderImageInfo? = null

    /** The "for you" carousel of the home screen. */
    val discoveryCarousel = MutableLiveData<DiscoveryCarouselModel?>()

    /** Whether the home header is shown. */
    var showHeader = false

    /** A router request waiting for the screen; dropped on [reset]. */
    var pendingRouterRequest: Any? = null

    /** The Wi-Fi backup texts of the confirmation screens (the no-session text); null until loaded. */
    val telviLiaContent = MutableLiveData<TelviLiaConfirmationContent?>()

    /** The home awareness enrollment state the awareness card shows; null until known. */
    var enrollmentState: String? = null

    /** The device group whose sheet is open (its result is applied to it). */
    var selectedParentalControl: ParentalControlListItemModel? = null

    /** Whether the home's device groups are parental-control groups. */
    var isParentalControl = false

    /** The rooms' live motion activity while the activity bubbles are monitored ([MonitorActivityLevel]). */
    val liveActivityLiveData = MutableLiveData<com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity>()

    /** The home awareness (motion sensing) state shown beside the device groups. */
    val parentalHaStatusLiveData = MutableLiveData<HAUIState?>()

    /** Whether the home has an enabled primary Wi-Fi network. */
    var hasEnabledPrimaryNetwork = false

    /** Whether the equipment, network and devices connections are up (all false: the cards warn). */
    var firstConnectionFlag = false
    var secondConnectionFlag = false
    var thirdConnectionFlag = false

    /** Router info may be fetched while router status is on and no router request is pending. */
    fun canFetchRouterInfo(viewModel: HomeViewModel): Boolean =
        viewModel.routerStatusEnabled && viewModel.pendingRouterRequest == null

    /** Loads the router's details into [routerDetailsLiveData] (a RouterApiResult event). */
    fun fetchRouterInfo() {
        CommonUtils.launchInLifecycle(this) {
            val result = RouterServices.getRouterDetails(false)
            // getOrThrow runs only on success, and its value must be a RouterDetails or the cast
            // throws.
            val event = if (result.isSuccess()) {
                RouterApiResult(isSuccess = true, routerDetails = result.getOrThrow() as RouterDetails, failure = null)
            } else {
                RouterApiResult(isSuccess = false, routerDetails = null, failure = result.error())
            }
            // Both outcomes are posted, so on failure the observer gets an event with
            // routerDetails null and failure set.
            routerDetailsLiveData.setValue(ConsumableEvent(event))
        }
    }

    /** The type of the last Wi-Fi backup session request, as stored (GetSession when none). */
    val telviLiaRequestType: TelviLiaRequestType?
        @JvmName("readTelviLiaRequestType") get() = getTelviLiaRequestType()

    /** Runs the home awareness boot-up again (the retry of the awareness card); it posts the state. */
    fun setRouterDeviceAwarenessCompleted() {
        performBootupInfo()
    }

    /** A failed request: the loading state ends ([dismissLoading]) and the error is shown ([showErrorDialog]). */
    suspend fun handleFailure(error: ApiError, showErrorDialog: Boolean, dismissLoading: Boolean) {
        // Loading ends before the error is handled.
        if (dismissLoading) setLoading(false)
        if (showErrorDialog) handleError(error)
    }

    /** Loads the home's devices again. */
    fun refreshDevices() {
        // Forces a refresh and fills only devicesLiveData, not the online and offline lists that
        // the two-argument refreshDevices sets.
        CommonUtils.launchInLifecycle(this) { loadRouterDevices(true) }
    }

    /** Drops the screen's pending request, selection and cached equipment. */
    fun reset() {
        // LiveData values stay as they are; only these three fields are cleared.
        pendingRouterRequest = null
        parentalControlListItem = null
        deviceCache.clear()
    }

    /**
     * The count of [items] and their share of all the home's devices, in percent (of [items]
     * itself while the device list is not loaded).
     */
    fun calculatePercentageForDevices(items: List<*>): List<Int> {
        // A loaded but empty device list also falls back to items.size. Eight devices and 3 items
        // give [3, 37] by integer division; no list and 3 items give [3, 100]; no list and no
        // items give [0, 0].
        val total = devicesLiveData.value?.size?.takeIf { it > 0 } ?: items.size
        val percent = if (total == 0) 0 else items.size * 100 / total
        return listOf(items.size, percent)
    }

    /** Posts [value] to [liveData]. */
    @Suppress("UNCHECKED_CAST")
    fun notifyValue(liveData: MutableLiveData<*>, value: Any?) {
        (liveData as MutableLiveData<Any?>).setValue(value)
    }

}
