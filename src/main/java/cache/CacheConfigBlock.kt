package cache

import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration

/**
 * Function type lets this be passed directly as the plugin's configuration block when installing.
 */
class CacheConfigBlock(
    private val maxAgeSeconds: Long,
    private val staleSeconds: Long,
    private val maxStaleSeconds: Long,
) : (HttpTimeoutCapabilityConfiguration) -> Unit {

    override fun invoke(config: HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = maxAgeSeconds
        config.connectTimeoutMillis = staleSeconds
        config.socketTimeoutMillis = maxStaleSeconds
    }
}
