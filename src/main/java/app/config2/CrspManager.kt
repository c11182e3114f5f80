/*
 * Holds process-wide CRSP state in a singleton: the session data, the router state holder, the
 * client that serves topic and log requests, and flags for SDK start-up and device-info updates.
 * initialize and updateDeviceAndAppInfo are the entry points, and both write the session through
 * compare-and-set loops. updateSessionDetails then derives a per-router API call limit and pushes
 * it into the limiter plugins of both the API config and the HTTP client. checkNetworkMode picks
 * IH or OOH mode from the active network's transport and the SDK status check, while clearApiCache
 * and uploadLogs act on cache files and logs.
 */
package app.config2

import android.net.NetworkCapabilities
import api.ConnectionChecker
import atomic.TracedAtomicBoolean
import atomic.TracedAtomicReference
import crsp.auth.CrspApiCallLimiterPlugin
import app.bootup.TopicsFetcher
import cache.CacheSupport
import app.dashboard.callbacks.BindingActionLambda
import client.StateFlowGetter
import com.google.android.gms.internal.mlkit_vision_barcode.la_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.LogEventBatcher
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState
import com.pelvatix.vz_crsp_sdk_lib.core.client.model.CRSPApiLimitManager
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HABootUpData
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import config.LazyHolder
import lambdas.LazyFactory
import client.ApiConfig
import app.dialog.LogUploadCallback
import java.io.File
import kotlin.jvm.internal.Ref
import app.crsp.log.flushPending
import logging3.LogSink
import logging3.Logger2
import ss.LogTagFactory
import app.network.ConnectedState
import app.network.ConnectivityHelper
import app.network.DisconnectedState
import app.network.NetworkModeController
import app.network.WifiSessionHelper
import router.RouterStateHolder
import app.dashboard.state.NullValueFailure
import app.dashboard.state.Response
import kotlinx.coroutines.launch

object CrspManager {

    // CRSP session state
    val sessionState: TracedAtomicReference<CrspSessionData?> = w9_2.f(null)
    /**
     * Set by initialize; uploadLogs and fetchLogResult do nothing while it is null.
     */
    var sessionClient: TopicsFetcher? = null
    // Logger for this manager, created lazily
    val logger: Lazy<Logger2> = lazy { ModuleProvider(2)() as Logger2 }
    // Track SDK initialization state
    val sdkInitialized: TracedAtomicBoolean = w9_2.d(false)

    // Set once the device info update has been attempted
    val deviceInfoUpdated: TracedAtomicBoolean = w9_2.d(false)

    // Current router details
    var routerDetails: RouterDetails? = null
    // Current router state holder
    val routerStateRef: TracedAtomicReference<RouterStateHolder?> = w9_2.f(null)

    /**
     * Clears router details, the API cache directory, cached HTTP entries and session state.
     */
    fun clearApiCache() {
        // Clear Router details from memory
        routerDetails = null
        // Failures while resolving or deleting the cache directory are ignored, so the in-memory
        // caches below are still cleared.
        try {
            // Clear api cache
            val cacheDir = storage.EntryPointResolver.cacheRoot().toString()
            val cacheDirFile = File(cacheDir)
            // Only an existing directory is deleted; a missing path or a plain file is left alone.
            if (cacheDirFile.exists() && cacheDirFile.isDirectory) {
                cacheDirFile.deleteRecursively()
            }
        } catch (e: Exception) {
        }

        WifiSessionHelper.storage

        // Clear http cache
        CacheSupport.cacheSerializer.entriesByUrl.clear()

        // Clear session information
        WifiSessionHelper.clearSessionState()
    }

    fun uploadLogs() {
        // The flush runs in the batcher's scope and is not awaited, so the upload request below
        // may start before it finishes.
        LogEventBatcher.scope.launch { flushPending() }
        sessionClient?.let { client ->
            val viewModel = client.viewModel
            viewModel.logger.log("Log upload request from CRSP SDK")
            viewModel.config.startUpload(LogUploadCallback(2, viewModel))
        }
    }

    fun createLogger(tag: String): LogSink =
        if (routerStateRef.value != null)
            RouterStateHolder.createLogger(tag)
        else
            Logger2().apply {
                this.tag = LogTagFactory.create(tag)
            }


    fun applyHaBootUpData(haBootupData: HABootUpData) {
        do {
            val current = sessionState.value
            if (current != null) {
                current.haToken = haBootupData.haToken
            }
            // The token is persisted even when there is no session object to hold it.
            haBootupData.haToken?.let { token ->
                // Cache token
                LazyHolder.getInstance().putString("ha_token", token)
            }
            if (current != null) {
                // An unknown or missing setup code falls back to NotSetup.
                current.haSetUp = HASetupState.values()
                    .firstOrNull { s -> s.code == haBootupData.haSetup }
                    ?: HASetupState.NotSetup
            }
        } while (!sessionState.compareAndSet(current, current))
    }

    fun updateSessionDetails(sessionDetails: CrspSessionData) {
        do {
            val current = sessionState.value
            // With no session yet, current is null, updated is null and the state stays null; only
            // the fields listed here are taken from the argument, and all others keep their
            // current values.
            val updated = current?.copy(
                authToken = sessionDetails.authToken,
                tokenExpiry = sessionDetails.tokenExpiry,
                dId = sessionDetails.dId,
                dIdHash = sessionDetails.dIdHash,
                accountId = sessionDetails.accountId,
                accountIdHash = sessionDetails.accountIdHash,
                routerSerialNo = sessionDetails.routerSerialNo,
                routerSerialNoHashId = sessionDetails.routerSerialNoHashId,
                routerModel = sessionDetails.routerModel,
                routerMtn = sessionDetails.routerMtn,
            )
        } while (!sessionState.compareAndSet(current, updated))

        // --- Resolve router config (limit & concurrency) ---
        val routerModel = sessionState.value?.routerModel
        // A null or blank model goes straight to the default router config.
        val resolvedRouterModel = routerModel?.takeIf { it.isNotBlank() }
        val routerConfig =
            if (resolvedRouterModel != null) {
                // The model is matched ignoring case, so a session model "ab12" selects a router
                // entry listed as "AB12"; no match falls back to the default.
                CRSPApiLimitManager.configRef.value.value.routers.firstOrNull { router ->
                    router.model.equals(routerModel, ignoreCase = true)
                } ?: CRSPApiLimitManager.configRef.value.value.defaultRouter
                ?: CRSPApiLimitManager.configRef.value.value.defaultRouter
            } else {
                // Router model missing → fallback to default
                CRSPApiLimitManager.configRef.value.value.defaultRouter
            }
        // The same limit goes into both the API config plugin and the HTTP client plugin below, so
        // both request paths share one concurrency cap.
        val apiCallLimit = routerConfig.limit
        // Log once (could still be default if not found)
        CRSPApiLimitManager.logger.value.info(
            "CRSP Router API Call limited to $apiCallLimit at a time for the router $routerModel"
        )

        // Apply the limit to the API config and HTTP client plugins
        val limiterKey = CrspApiCallLimiterPlugin.key
        (StateFlowGetter.getPlugin(CacheSupport.apiConfig.value as ApiConfig, limiterKey) as CrspApiCallLimiterPlugin)
            .setApiCallLimit(apiCallLimit)

        (StateFlowGetter.getPlugin(CacheSupport.getHttpClient(), limiterKey) as CrspApiCallLimiterPlugin)
            .setApiCallLimit(apiCallLimit)

        // Clear all router caches only if auth token is not null
        sessionState.value?.let {
            // Router caches are cleared only once the merged session holds an auth token.
            if (it.authToken != null) {
                WifiSessionHelper.clearSessionState()
            }
        }
    }

    suspend fun checkNetworkMode() {
        val connectivityManager = ConnectivityHelper.connectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only a Wi-Fi transport counts as connected; cellular or no active network yields the
        // disconnected state.
        val networkState =
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) ConnectedState.INSTANCE
            else DisconnectedState.INSTANCE
        // If not on Wi-Fi → OOH mode
        if (networkState !is ConnectedState) {
            NetworkModeController.setNetworkMode(NetworkMode.OOH)
            return
        }

        // If connected → check SDK status
        val isVzconnectSuccess = WifiSessionHelper.checkSdkStatus()
        // On Wi-Fi, IH is chosen only when the SDK status check succeeds; otherwise OOH.
        if (isVzconnectSuccess) {
            NetworkModeController.setNetworkMode(NetworkMode.IH)
        } else {
            NetworkModeController.setNetworkMode(NetworkMode.OOH)
        }
    }

    /**
     * Initializes the CRSP session and router state.
     */
    suspend fun initialize(
        data: CrspSessionData,
        routerStateHolder: RouterStateHolder,
        topicsFetcher: TopicsFetcher,
        isPending: Boolean,
        onResult: BindingActionLambda
    ) {
        // Update session state (thread-safe)
        updateSessionDetails(data)

        // Store the router state holder
        do {
            // The loop replaces any earlier holder, retrying if another thread swaps it in between
            // reading and setting.
            val existing = routerStateRef.value
        } while (!routerStateRef.compareAndSet(existing, routerStateHolder))

        sessionClient = topicsFetcher

        // When isPending is true the connection check is skipped and onResult receives a
        // NullValueFailure response instead.
        val oonResponse = if (isPending) {
            logger.value.info("Skip router detail calls!")
            Response(NullValueFailure(null))
        } else {
            ConnectionChecker.check(false)
        }
        onResult(oonResponse)
        logger.value.info("Initialized CRSP lib")
        // Sets the flag to true, retrying until a compare-and-set succeeds; it is set only after
        // onResult has run.
        while (!sdkInitialized.compareAndSet(sdkInitialized.get, true)) {
        }
    }

    suspend fun fetchLogResult(): Any? {
        val result = Ref.ObjectRef<Any?>()
        // The callback may store a value in result; with no session client the method returns
        // null.
        sessionClient?.fetchTopics(TokenLambda(1, result))
        return result.element
    }

    /**
     * Stores the session data, refreshes the master config and, if supported,
     * updates the network mode.
     */
    suspend fun updateDeviceAndAppInfo(
        data: CrspSessionData
    ) {
        // Save to sessionState
        do {
            // The whole session is replaced by data, unlike updateSessionDetails, which copies
            // selected fields and also applies router limits.
            val current = sessionState.value
        } while (!sessionState.compareAndSet(current, data))
        try {
            // A failed download is printed and swallowed, so the device-info flag below is still
            // set.
            ConfigManager.downloadMasterConfig()
        } catch (e: Exception) {
            println("[VZCRSPSdk] updateDeviceAndAppInfo error ${e.message}" )
        }
        // Mark device info update as done
        while (!deviceInfoUpdated.compareAndSet(deviceInfoUpdated.get, true)) {
        }

        // Network mode is left untouched when the SDK is not supported.
        if (!ConfigManager.isVzsdkSupported()) {
            return
        }

        checkNetworkMode()
    }

}
