/*
 * Runs one of many Ktor client configuration blocks, chosen by kind, and casts the receiver to the
 * builder that block configures: a request builder, a plugin config, JSON settings, headers, cache
 * storage or an HttpsURLConnection. Blocks nest by creating configurators of other kinds inside
 * install and apply callbacks: 4 feeds 5 to 8, 6 passes 9 on, 16 uses 19 and 20, 17 uses 18, and
 * 24 and 27 pick 25, 26 or 28. Kind is the only field; the session, the SSL pinning flag and the
 * shared CacheSupport objects are read from outside when a block runs. Every branch returns Unit
 * except the fallback.
 */
package app.net.http

import crsp.auth.CrspTokenAuthProvider
import crsp.auth.HydraAuthProvider
import cache.awaitLambda
import cache.CacheSupport
import cache.FileCacheStorage
import cache.HostnameVerifierAdapter
import cache.loadTokenLambda
import cache.refreshTokenLambda
import httpclient.HttpClientConfig
import com.google.android.gms.internal.mlkit_vision_barcode.bc_2
import com.google.android.gms.internal.mlkit_vision_barcode.q1_2
import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ParentalControlDay
import config.LazyHolder
import conversion.JsonConverters
import engine.ConnectionConfig
import app.headers.HeaderInjector
import io.ktor.http.HeadersBuilder
import serialization.JsonSerializer2
import javax.net.ssl.HttpsURLConnection
import kotlinx.serialization.json.JsonBuilder as JsonConfig
import app.http.logging.HttpLogger
import app.http.logging.LoggingConfig as LoggerConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration
import plugins.HttpTimeoutFeature
import plugins.ClientPlugins
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import serializer.EntryPointResolver
import app.config2.CrspManager
import io.ktor.client.plugins.cache.HttpCache.Config as CachePair
import io.ktor.http.contentType

/**
 * Holds the HTTP client configuration blocks; `kind` selects which block runs.
 */
class HttpClientConfigurator(private val kind: Int) : Function1<Any, Any> {

    override fun invoke(receiver: Any): Any {
        // A receiver of the wrong type for the chosen kind fails at its as cast with
        // ClassCastException, because no branch checks the type first.
        return when (kind) {

            // 0: default headers, private Cache-Control and JSON content type
            0 -> {
                val builder = receiver as RequestBuilder
                HeaderInjector.setDefaultHeaders(builder.headers)
                // append adds a value rather than replacing one, so a Cache-Control header already
                // set by setDefaultHeaders would be kept alongside private.
                builder.headers.append("Cache-Control", "private")
                builder.contentType(JsonSerializer2.json)
                Unit
            }

            // 1: same as 0
            1 -> {
                val builder = receiver as RequestBuilder
                HeaderInjector.setDefaultHeaders(builder.headers)
                builder.headers.append("Cache-Control", "private")
                builder.contentType(JsonSerializer2.json)
                Unit
            }

            // 2: installs the logger
            2 -> {
                val config = receiver as HttpClientConfig
                // The plugin's config is passed as this to a new configurator of kind 3, which
                // sets the DEBUG level.
                config.install(HttpLogger.RANGE) { HttpClientConfigurator(3)(this) }
                Unit
            }

            // 3: logger level DEBUG
            3 -> {
                val c = receiver as LoggerConfig
                c.level = HttpClientLogger.LogLevel.DEBUG
                Unit
            }

            // 4: installs logger, content negotiation, timeouts and default request
            4 -> {
                val config = receiver as HttpClientConfig
                // Plugins go in as logging, content negotiation, timeouts, then default request
                // headers, and each plugin's config goes to its own block, 5 through 8.
                config.install(HttpLogger.RANGE) { HttpClientConfigurator(5)(this) }
                config.install(ContentNegotiation) { HttpClientConfigurator(6)(this) }
                config.install(HttpTimeoutFeature.KEY) { HttpClientConfigurator(7)(this) }
                // Block 8 casts what apply passes it to DefaultRequestBuilder, so apply must
                // supply that type.
                ClientPlugins.apply(config) { HttpClientConfigurator(8)(it) }
                Unit
            }

            // 5: logger level DEBUG (same as 3)
            5 -> {
                val c = receiver as LoggerConfig
                c.level = HttpClientLogger.LogLevel.DEBUG
                Unit
            }

            // 6: registers the JSON converter built by block 9
            6 -> {
                val config = receiver as ContentNegotiation.Config
                // Block 9 is not run here; it goes to EntryPointResolver.create as a function
                // carrying the JSON flag setup.
                JsonConverters.register(config, EntryPointResolver.create(HttpClientConfigurator(9)))
                Unit
            }

            // 7: timeouts of 15 000 ms
            7 -> {
                val cc = receiver as HttpTimeoutCapabilityConfiguration
                // 15000 ms is 15 seconds, used alike for the whole request, for connecting and for
                // socket inactivity.
                cc.requestTimeoutMillis = 15000L
                cc.connectTimeoutMillis = 15000L
                cc.socketTimeoutMillis = 15000L
                Unit
            }

            // 8: JSON Content-Type and Accept headers
            8 -> {
                val builder = receiver as DefaultRequestBuilder
                builder.headers.append("Content-Type", JsonSerializer2.json.toString())
                builder.headers.append("Accept", JsonSerializer2.json.toString())
                Unit
            }

            // 9: JSON flags
            9 -> {
                val jsonConfig = receiver as JsonConfig
                // In kotlinx.serialization, coerceInputValues makes nulls in non-nullable fields
                // and unknown enum values fall back to defaults, and isLenient accepts relaxed
                // syntax such as unquoted strings.
                jsonConfig.coerceInputValues = true
                jsonConfig.isLenient = true
                // Unknown keys are skipped. On encoding, properties equal to their defaults are
                // left out, and so are null properties because explicitNulls is off. On decoding,
                // absent nullable fields read as null.
                jsonConfig.ignoreUnknownKeys = true
                jsonConfig.encodeDefaults = false
                jsonConfig.explicitNulls = false
                Unit
            }

            // 10: boot-up headers
            10 -> {
                val builder = receiver as HeadersBuilder
                HeaderInjector.addBootUpHeaders(builder)
                Unit
            }

            // 11: boot-up headers
            11 -> {
                val builder = receiver as HeadersBuilder
                HeaderInjector.addBootUpHeaders(builder)
                Unit
            }

            // 12: device headers
            12 -> {
                val builder = receiver as HeadersBuilder
                HeaderInjector.addDeviceHeaders(builder)
                Unit
            }

            // 13: JSON flags
            13 -> {
                val jsonConfig = receiver as JsonConfig
                // Only partly as loose as block 9: coerceInputValues and explicitNulls keep their
                // library defaults, so a null in a non-nullable field fails to decode and nulls
                // are written out.
                jsonConfig.ignoreUnknownKeys = true
                jsonConfig.isLenient = true
                jsonConfig.encodeDefaults = false
                Unit
            }

            // 14: default headers and JSON content type
            14 -> {
                val builder = receiver as RequestBuilder
                // Differs from blocks 0 and 1 only by leaving out the Cache-Control: private
                // header.
                HeaderInjector.setDefaultHeaders(builder.headers)
                builder.contentType(JsonSerializer2.json)
                Unit
            }

            // 15: JSON flags (same as 9)
            15 -> {
                val jsonConfig = receiver as JsonConfig
                jsonConfig.coerceInputValues = true
                jsonConfig.isLenient = true
                jsonConfig.ignoreUnknownKeys = true
                jsonConfig.encodeDefaults = false
                jsonConfig.explicitNulls = false
                Unit
            }

            // 16: timeouts, session headers and token refreshing auth
            16 -> {
                val config = receiver as HttpClientConfig
                // Block 17 passes 30000 for all three values, while here the second value is 3000
                // and the other two are 45000.
                CacheSupport.configureCache(config, 45000L, 3000L, 45000L)
                // Block 19 reads CrspManager.sessionState each time it runs rather than capturing
                // the session at this point.
                ClientPlugins.apply(config) { HttpClientConfigurator(19)(it) }
                config.install(
                    io.ktor.client.plugins.auth.h_2.b
                ) { HttpClientConfigurator(20)(this) }
                Unit
            }

            // 17: timeouts of 30 000 ms and token auth
            17 -> {
                val config = receiver as HttpClientConfig
                CacheSupport.configureCache(config, 30000L, 30000L, 30000L)
                // Same plugin key as block 16, but block 18 configures it, so this client's
                // provider only loads a token and has no refresh callback.
                config.install(
                    io.ktor.client.plugins.auth.h_2.b
                ) { HttpClientConfigurator(18)(this) }
                Unit
            }

            // 18: auth provider that only loads the token
            18 -> {
                val authConfig = receiver as io.ktor.client.plugins.auth.h_2
                // The provider is appended to the auth config's list, so providers already there
                // are kept.
                authConfig.a.add(CrspTokenAuthProvider { awaitLambda() })
                Unit
            }

            // 19: Authorization and Accountid headers from the current session
            19 -> {
                val builder = receiver as DefaultRequestBuilder
                q1_2.b(builder.headers)
                // The cast allows null but throws ClassCastException if the state holds another
                // type. A null session, token or account hash just skips that header.
                val session = CrspManager.sessionState.value as CrspSessionData?
                session?.authToken?.let { builder.headers.append("Authorization", it.toString()) }
                session?.accountIdHash?.let { builder.headers.append("Accountid", it.toString()) }
                Unit
            }

            // 20: auth provider that loads and refreshes the token
            20 -> {
                val authConfig = receiver as io.ktor.client.plugins.auth.h_2
                // The refresh result is cast to String?, so null passes through and a result of
                // any other type throws ClassCastException.
                authConfig.a.add(HydraAuthProvider({ loadTokenLambda() }, { refreshTokenLambda() as String? }))
                Unit
            }

            // 21: registers the shared JSON converter
            21 -> {
                val config = receiver as ContentNegotiation.Config
                // Unlike block 6, the converter comes ready-made from CacheSupport.sessionHolder
                // instead of being built from block 9's flags.
                JsonConverters.register(config, CacheSupport.sessionHolder)
                Unit
            }

            // 22: primary and secondary storage
            22 -> {
                val pair = receiver as CachePair
                // The public side reuses the shared CacheSupport.cacheSerializer, while a new
                // FileCacheStorage is created each time this block runs.
                pair.publicStorage(CacheSupport.cacheSerializer)
                pair.privateStorage(FileCacheStorage())
                Unit
            }

            // 23: JSON Content-Type and Accept headers
            23 -> {
                val builder = receiver as DefaultRequestBuilder
                builder.headers.append("Content-Type", JsonSerializer2.json.toString())
                builder.headers.append("Accept", JsonSerializer2.json.toString())
                Unit
            }

            // 24: connection setup depends on the SSL pinning flag (enabled when unset)
            24 -> {
                 val cfg = receiver as ConnectionConfig
                 // The flag is read from LazyHolder each time this block runs, so a changed value
                 // affects only configurations built later. Both null and true select block 25.
                 val enabled = LazyHolder.getInstance().getBoolean("crspSSLPinningEnableKey")
                 if (enabled ?: true) {
                    cfg.connectionSetup = HttpClientConfigurator(25)
                } else {
                    // Block 26 sets only the hostname verifier and leaves the connection's default
                    // socket factory in place.
                    cfg.connectionSetup = HttpClientConfigurator(26)
                }
                Unit
            }

            // 25: pinned socket factory and hostname verifier
            25 -> {
                val connection = receiver as HttpsURLConnection
                connection.setSSLSocketFactory(bc_2.b(true))
                connection.setHostnameVerifier(HostnameVerifierAdapter(1))
                Unit
            }

            // 26: hostname verifier only
            26 -> {
                val connection = receiver as HttpsURLConnection
                connection.setHostnameVerifier(HostnameVerifierAdapter(0))
                Unit
            }

            // 27: pinned socket factory unless SSL pinning is turned off
            27 -> {
                 val cfg = receiver as ConnectionConfig
                 val enabled = LazyHolder.getInstance().getBoolean("crspSSLPinningEnableKey")
                 // When the flag is false nothing is assigned, so connectionSetup keeps whatever
                 // value it already had.
                 if (enabled ?: true) {
                     cfg.connectionSetup = HttpClientConfigurator(28)
                 }
                Unit
            }

            // 28: socket factory
            28 -> {
                val connection = receiver as HttpsURLConnection
                // Same factory call as in block 25 but with false, and no hostname verifier is
                // set.
                connection.setSSLSocketFactory(bc_2.b(false))
                Unit
            }

            // Maps a parental control day to its text
            else -> {
                // Every kind not matched above lands here, including negatives and values above
                // 28, and this is the only branch whose result is not Unit.
                val day = receiver as ParentalControlDay
                day.toText()
            }
        }
    }
}
