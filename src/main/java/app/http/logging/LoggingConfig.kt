package app.http.logging

import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger
import httpclient.DeepLinkData

/** The settings of the HTTP logging plugin: where the lines go and how much is written. */
class LoggingConfig {
    lateinit var logger: DeepLinkData

    lateinit var level: HttpClientLogger.LogLevel
}
