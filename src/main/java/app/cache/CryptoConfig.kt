package app.cache

import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger
import com.pelvatix.vz_crsp_sdk_lib.common.AppEnvironment
import config.LazyHolder
import http.ClientConnection
import java.security.KeyStore

/**
 * The environment the app runs against, read the way ConfigManager reads it (a missing or blank
 * type counts as production), the HTTP log level, and the helpers for its protected values, which
 * hand the text they are given on unchanged (the keys are not used).
 */
object CryptoConfig {
    @JvmField
    val httpHelper = ClientConnection()

    val instance: CryptoConfig get() = this
    val cipher: CryptoConfig get() = this

    fun decode(text: String): String = text
    fun decrypt(text: String): String = text

    /** The stored environment type: prod, nonprod or development. */
    @JvmStatic
    fun envType(): String {
        val type = LazyHolder.getInstance().getString("keyAPPEnvironmentType")
        return if (type.isNullOrBlank() || type == AppEnvironment.Prod.type) AppEnvironment.Prod.type
        else if (type == AppEnvironment.Development.type) AppEnvironment.Development.type
        else AppEnvironment.NonProd.type
    }

    @JvmStatic
    fun isProduction(): Boolean = envType() == AppEnvironment.Prod.type

    /** The environment segment of the service paths. */
    @JvmStatic
    fun getClientId(): String = envType()

    /** The level stored by the developer options, NONE when none is stored. */
    @JvmStatic
    fun httpLogLevel(): HttpClientLogger.LogLevel {
        val stored = LazyHolder.getInstance().getString("crspkeyLogLevel")
        return HttpClientLogger.LogLevel.entries.find { it.name.equals(stored, ignoreCase = true) }
            ?: HttpClientLogger.LogLevel.NONE
    }

    @JvmStatic
    fun current(): HttpClientLogger.LogLevel = httpLogLevel()

    @JvmStatic
    fun isLoggingEnabled(): Boolean = httpLogLevel() != HttpClientLogger.LogLevel.NONE

    /** The store the server certificate is checked against: no certificate is in the sources, so it is empty. */
    @JvmStatic
    fun loadTrustStore(): KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
}
