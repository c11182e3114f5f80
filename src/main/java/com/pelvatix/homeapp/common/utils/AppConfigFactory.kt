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
            releaseVer = "1.1.0",
            atsConfigVer = "1.1.0",
            appVer = "1.1.0.7793",
            platformType = "PlusHome",
            appType = "PLUSHOME",
            deviceType = "CRSP",
            app = "plushomeapp",
        )

        // isPhysicalDevice is given the negated test of the build fingerprint for "generic"
        // (false on emulators).
        val deviceInfo = DeviceInfo(
            model = Build.MODEL,
            OSVer = Build.VERSION.SDK_INT.toString(),
            manufacturer = Build.MANUFACTURER,
            product = Build.PRODUCT,
            isPhysicalDevice = !Build.FINGERPRINT.contains("generic"),
            deviceType = "android",
            variant = "mobile",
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
