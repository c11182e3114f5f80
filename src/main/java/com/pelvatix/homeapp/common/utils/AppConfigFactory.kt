package com.pelvatix.homeapp.common.utils

import android.os.Build
import app.platform.PlatformServices
import core.createLogger
import moduleconfig.AppInfo
import moduleconfig.DeviceInfo
import moduleconfig.LoggerInfo
import moduleconfig.ModuleConfig

/**
 * Factory class to create application-specific configuration objects.
 */
object AppConfigFactory {

    val logger = createLogger("DeviceUtils", "name", "DeviceUtils")

    /**
     * Creates the [ModuleConfig] for the application, containing the app, device and logger
     * information.
     *
     * @return A [ModuleConfig] instance.
     */
    fun createAppInfo(): ModuleConfig {
        // App identity and versions are fixed here; moduleVersion carries a build suffix beyond
        // versionName, so the two are not interchangeable.
        val appInfo = AppInfo(
            appName = "PlusHome",
            versionName = "1.1.0",
            mobileAppVersion = "1.1.0",
            uiWorkbenchVersion = "1.1.0",
            moduleVersion = "1.1.0.7793",
            retailCaption = "CRSP",
            endpoint = "PlusHome",
            appType = "PLUSHOME",
            mainPackageName = "plushomeapp",
        )

        // isEmulator is true whenever the build fingerprint contains "generic" anywhere.
        val deviceInfo = DeviceInfo(
            osVersion = Build.MODEL,
            buildVersion = Build.VERSION.SDK_INT.toString(),
            manufacturer = Build.MANUFACTURER,
            model = Build.PRODUCT,
            isEmulator = Build.FINGERPRINT.contains("generic"),
            deviceType = "android",
            formFactor = "mobile",
        )

        // Device config is reloaded on every call, so each ModuleConfig reflects current logger
        // settings; only the logger type is fixed to "file".
        val loggerConfig = PlatformServices.loadDeviceConfig()
        val loggerInfo = LoggerInfo(
            autoUpload = loggerConfig.autoUpload,
            level = loggerConfig.level,
            type = "file",
            sizeInMB = loggerConfig.sizeInMB,
            uploadApi = loggerConfig.uploadApi,
            logZipFileCount = loggerConfig.logZipFileCount,
            logFileNamePattern = loggerConfig.logFileNamePattern,
            httpLogLevel = loggerConfig.httpLogLevel
        )

        // A new ModuleConfig is built per call.
        return ModuleConfig(
            appInfo = appInfo,
            deviceInfo = deviceInfo,
            loggerInfo = loggerInfo,
        )
    }
}
