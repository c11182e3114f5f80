package cache

import app.http.cache.ResponseKey
import app.entry.EntryPointResolver
import app.net.http.HttpClientConfigurator
import app.dashboard.util.CommonUtils
import client.http.HttpClientConfig
import client.http.ApiConfig
import client.plugins.ClientPlugins
import client.plugins.NotificationRepository
import crsp.auth.ApiPlugin
import crsp.auth.CrspApiCallLimiterPlugin
import logging3.Logger2
import logging3.ExceptionModule
import logging.tag.LogTagFactory
import logging.client.ClientLoggerImpl
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as ContentKey

/**
 * Properties initialize in declaration order on first access to this object, so sessionHolder
 * resolves then.
 */
object CacheSupport {

    // cache logger
    val logger = Logger2().apply { delegate = LogTagFactory.create("Client-CRSP") }

    private val sessionHolder = EntryPointResolver.resolve(HttpClientConfigurator(15))

    val cacheMaxAgeHeader = ClientLoggerImpl("cache-max-age")
    private val cacheSerializer = CacheEntryIndex(0)
    private val lazyA = CommonUtils.createLazy(3)


    /** Installs the client plugins, passing the three durations to the [CacheConfigBlock]. */
    fun configureCache(config: HttpClientConfig, maxAgeSeconds: Long, staleSeconds: Long, maxStaleSeconds: Long) {
        // Plugins are installed in the order of these calls, and ClientPlugins.configure runs
        // after every explicit install.
        HttpClientConfig.installDefault(config, ExceptionModule.plugin)

        config.install(ContentKey.plugin, HttpClientConfigurator(21))

        // Durations pass through unchecked, and each call builds a new block that captures them.
        config.install(NotificationRepository.plugin, CacheConfigBlock(
            maxAgeSeconds = maxAgeSeconds,
            staleSeconds = staleSeconds,
            maxStaleSeconds = maxStaleSeconds,
        ))

        HttpClientConfig.installDefault(config, ApiPlugin.plugin)

        config.install(ResponseKey.plugin, HttpClientConfigurator(22))

        HttpClientConfig.installDefault(config, CrspApiCallLimiterPlugin.companion)

        ClientPlugins.configure(config, HttpClientConfigurator(23))
    }

    private val httpClientLazy = CommonUtils.createLazy(4)

    fun getHttpClient() : ApiConfig { return httpClientLazy.value }

    val splunkLogFilterHeader = ClientLoggerImpl("splunk-log-filter")
}
