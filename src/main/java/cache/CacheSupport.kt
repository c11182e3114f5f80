package cache

import app.http.cache.HttpCacheFeature
import app.net.http.HttpClientConfigurator
import app.dashboard.util.CommonUtils
import io.ktor.client.HttpClientConfig
import client.ApiConfig
import plugins.ClientPlugins
import client.plugins.TimeoutPlugin
import crsp.auth.ApiPlugin
import crsp.auth.CrspApiCallLimiterPlugin
import logging3.Logger2
import logging3.ExceptionModule
import ss.LogTagFactory
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.Json
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/**
 * Properties initialize in declaration order on first access to this object, so sessionHolder
 * resolves then.
 */
object CacheSupport {

    // cache logger
    val logger = Logger2().apply { delegate = LogTagFactory.create("Client-CRSP") }

    val sessionHolder = Json { HttpClientConfigurator(15)(this) }

    val cacheMaxAgeHeader = AttributeKey<Unit>("cache-max-age")
    val cacheSerializer = CacheEntryIndex(0)
    private val lazyA = CommonUtils.createLazy<Any?>(3)

    /** The client of the router SDK's own calls (the one with the request interceptor). */
    val crspHttpClient: io.ktor.client.HttpClient get() = lazyA.value as io.ktor.client.HttpClient


    /** Installs the client plugins, passing the three timeouts to the [TimeoutConfigBlock]. */
    fun configureCache(config: HttpClientConfig<*>, requestTimeoutMillis: Long, connectTimeoutMillis: Long, socketTimeoutMillis: Long) {
        // Plugins are installed in the order of these calls, and ClientPlugins.apply runs
        // after every explicit install.
        config.install(ExceptionModule.plugin)

        config.install(ContentNegotiation) { HttpClientConfigurator(21)(this) }

        // Durations pass through unchecked, and each call builds a new block that captures them.
        config.install(TimeoutPlugin.plugin, TimeoutConfigBlock(
            requestTimeoutMillis = requestTimeoutMillis,
            connectTimeoutMillis = connectTimeoutMillis,
            socketTimeoutMillis = socketTimeoutMillis,
        ))

        config.install(ApiPlugin.plugin)

        config.install(HttpCacheFeature.plugin) { HttpClientConfigurator(22)(this) }

        config.install(CrspApiCallLimiterPlugin.companion)

        ClientPlugins.apply(config) { HttpClientConfigurator(23)(it) }
    }

    private val httpClientLazy = CommonUtils.createLazy<Any?>(4)

    fun getHttpClient() : ApiConfig { return httpClientLazy.value as ApiConfig }

    /** The router session's API client, built on first use. */
    val apiConfig: Lazy<Any?> get() = lazyA

    val splunkLogFilterHeader = AttributeKey<Unit>("splunk-log-filter")
}
