/*
 * Combines app, device and optional logger info into one config, and keeps a shared default
 * instance.
 */
package moduleconfig

import app.platform.PlatformServices
import com.google.common.reflect.a_2

data class ModuleConfig(
    val appInfo: AppInfo,
    val deviceInfo: DeviceInfo,
    val loggerInfo: LoggerInfo?
) {
    companion object {
        val reflectHelper = a_2()
        /**
         * Built once when the companion initializes, from blank strings and a null model; its
         * logger info comes from PlatformServices.loadDeviceConfig() at that moment.
         */
        val defaultConfig = ModuleConfig(
            AppInfo(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            ),
            DeviceInfo(null, "", null, null, false, "", ""),
            PlatformServices.loadDeviceConfig()
        )
    }
}
