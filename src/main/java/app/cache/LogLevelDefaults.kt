package app.cache

import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger

/** The level the HTTP logging plugin starts from before its config block runs. */
object LogLevelDefaults {
    /** The same level the logging config block sets (CryptoConfig's HTTP log level). */
    fun httpLogLevel(): HttpClientLogger.LogLevel = CryptoConfig.httpLogLevel()
}
