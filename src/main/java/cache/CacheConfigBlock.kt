package cache

import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration as CacheConfig

/**
 * Function type lets this be passed directly as the plugin's configuration block when installing.
 */
class CacheConfigBlock(
    private val maxAgeSeconds: Long,
    private val staleSeconds: Long,
    private val maxStaleSeconds: Long,
) : (CacheConfig) -> Unit {

    override fun invoke(config: CacheConfig) {
        config.requestTimeoutMillis = maxAgeSeconds
        config.connectTimeoutMillis = staleSeconds
        config.socketTimeoutMillis = maxStaleSeconds
    }
}
