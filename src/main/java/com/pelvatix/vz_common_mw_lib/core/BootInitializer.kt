package com.pelvatix.vz_common_mw_lib.core

import com.google.android.gms.internal.mlkit_vision_barcode.ya_2
import com.pelvatix.vz_common_mw_lib.core.model.Type
import com.pelvatix.vz_common_mw_lib.crshlytics.CrashlyticsUploader
import com.pelvatix.vz_common_mw_lib.session.models.SessionErrorResponse
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerErrorStatus
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import app.platform.PlatformServices
import app.config.ServiceProvider
import app.logging.AppLoggerFactory
import app.logging.LogFileUploadHandler
import app.session2.SessionManager as AccountProvider
import app.session2.ModuleErrorReporter
import app.time.now
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moduleconfig.SuccessInfo as DeviceActionListener
import moduleconfig.ErrorInfo
import moduleconfig.Module as ModuleResult
import moduleconfig.ModuleConfig as Module
import app.config.MasterConfigManager

object BootInitializer {

    @get:JvmName("loggerValue")
    private val logger by lazy { AppLoggerFactory.getLogger(BootInitializer::class.java) }

    fun getLogger(): logging.Logger = logger

    /**
     * Seeded with the default so getPrimaryModule has an element before initialize runs.
     */
    private val modules = mutableListOf<Module>(Module.defaultConfig)
    /**
     * Only index 0 is ever read or written.
     */
    private val statuses: MutableList<Status> = mutableListOf(Status.InProgress)

    @JvmStatic
    fun getPrimaryModule(): Module = modules.first()

    /** The same as [getPrimaryModule], for callers that read it as a property. */
    @get:JvmName("primaryModuleValue")
    val primaryModule: Module
        get() = modules.first()

    /** The app's log file upload handler. */
    val uploadHandler: AppLoggerFactory
        get() = AppLoggerFactory.getUploadHandler()


    /**
     * Stays false until an initialize call finishes every step. Once true it stays true, because
     * nothing sets it back, even if a later call fails early.
     */
    fun isCompleted(): Boolean {
        return statuses[0] == Status.Completed
    }

    /**
     * Initializes the required modules for the application.
     *
     * This method sets up the core modules required for the application's functionality, including:
     * - Initializing the logger with the provided configuration or a default device configuration.
     * - Fetching the master config.
     * - Fetching the device token.
     * - Setting the initialization status based on the success or failure of each module setup step.
     *
     * @param config The `Module` object containing configuration and device/application information.
     * @param reporter Receives the state of each successful step and the error of a failed step.
     *                 Initialization stops at the first failed step.
     */
    suspend fun initialize(
        config: Module,
        reporter: ModuleErrorReporter,
    ) {
        val appStartTime = now()
        logger.log("Boot Response Base: VzCommon module initialization requested")

        // Inserting at the front makes this call's config the primary module. Earlier configs,
        // including the default, stay behind it, so the list grows on every call.
        modules.add(0, config)

        // Initialize Logging Config
        val loggerStartTime = now()
        val loggerConfig = config.loggerInfo
        var loggerResponse = ModuleResult(Type.LOGGGER, DeviceActionListener())
        try {
            // A null loggerInfo falls back to the device config. Any exception becomes an
            // ErrorInfo result instead of propagating.
            ya_2.a(loggerConfig ?: PlatformServices.loadDeviceConfig())
        } catch (e: Exception) {
            loggerResponse = ModuleResult(Type.LOGGGER, ErrorInfo("Logger module initialization failed ${e.message}"))
        }

        val status = loggerResponse.status
        if (status is ErrorInfo) {
            logger.log("Logger module initialization failed: ${status.msg}")
            reporter.reportError(loggerResponse, SessionErrorResponse(stateHandlerErrorStatus = StateHandlerErrorStatus.ERROR_LOGGER))
            return
        }

        logger.log("initialized logger module...")
        logger.log("Boot Response Base : Logger module initialized")

        // Calculate time taken for logger setup
        val loggerEndTime = now()
        // This is the difference of the two timestamps, e.g. a start of 1000 and an end of 1250
        // give 250.
        val loggerDuration = loggerEndTime.time - loggerStartTime.time
        logger.log("Performance TimingLogger: Logger module - $loggerDuration")

        reporter.reportState(loggerResponse, SessionSuccessResponse(stateHandlerSuccessStatus = StateHandlerSuccessStatus.INITIALIZED))

        logger.log("Boot Response Base : initializing config module...")
        // Get master Config
        val configStartTime = now()

        // Process master config
        val heimdallService = ServiceProvider.instance as MasterConfigManager
        val configModule = heimdallService.fetchMasterConfig(
            app = config.appInfo.app,
            env = config.appInfo.appVer
        )

        // A failed fetch is reported and ends initialization, so the upload and the token step
        // never run.
        if (configModule.status is ErrorInfo) {
            logger.log("Config module initialization failed: ${configModule.status}")
            reporter.reportError(configModule, SessionErrorResponse(stateHandlerErrorStatus = StateHandlerErrorStatus.ERROR_CONFIG))
            return
        }

        //  Crashlytics upload
        CoroutineScope(Dispatchers.IO).launch {
            CrashlyticsUploader(modules = modules).startUpload()
        }

        val masterConfigCallCompletionTime = now()
        val masterConfigCallTotalDuration = masterConfigCallCompletionTime.time - configStartTime.time
        logger.log("Performance TimingLogger: Total Master config setup duration - $masterConfigCallTotalDuration")

        reporter.reportState(
            configModule,
            SessionSuccessResponse(stateHandlerSuccessStatus = StateHandlerSuccessStatus.MASTER_CONFIG_COMPLETED)
        )

        logger.log("Boot Response Base : Config module initialized")
        val deviceStartTime = now()
        val sessionManager = AccountProvider.getSessionManager()

        // Device token will be called from here
        val token = sessionManager.getAuthToken(false).orEmpty()

        // An empty or whitespace-only token stops initialization here, before completion is
        // recorded.
        if (token.isBlank()) {
            reporter.reportError(
                ModuleResult(Type.ALL, ErrorInfo("Device token module initialization failed: empty device token")),
                SessionErrorResponse(stateHandlerErrorStatus = StateHandlerErrorStatus.ERROR_DEVICE_TOKEN)
            )
            return
        }

        reporter.reportState(
            ModuleResult(Type.ALL, DeviceActionListener()),
            SessionSuccessResponse(stateHandlerSuccessStatus = StateHandlerSuccessStatus.DEVICE_TOKEN)
        )

        // device token completion time
        val deviceTokenCompletionTime = now()
        val deviceTokenTotalDuration = deviceTokenCompletionTime.time - deviceStartTime.time
        logger.log("Performance TimingLogger: Device Token  module - $deviceTokenTotalDuration")

        // Set only after the logger, master config and token steps all succeed. Each early return
        // leaves the status as it was.
        statuses[0] = Status.Completed

        logger.log("Boot Response Base : VzCommon module initialization done...")

        val appEndTime = now()
        val duration = appEndTime.time - appStartTime.time
        logger.log("Performance TimingLogger: Total VZ initialize module - $duration")
        (AppLoggerFactory.getUploadHandler() as LogFileUploadHandler).startUpload(null)

    }


}
