/*
 * Run as the setup block of a ktor HttpTimeout configuration, it copies three fixed timeouts, in
 * milliseconds, into that configuration.
 */
package cache

import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration

class TimeoutConfigBlock(
    private val requestTimeoutMillis: Long,
    private val connectTimeoutMillis: Long,
    private val socketTimeoutMillis: Long,
) : (HttpTimeoutCapabilityConfiguration) -> Unit {

    /**
     * Each call overwrites all three settings, replacing any set earlier on the same
     * configuration.
     */
    override fun invoke(config: HttpTimeoutCapabilityConfiguration) {
        config.requestTimeoutMillis = requestTimeoutMillis
        config.connectTimeoutMillis = connectTimeoutMillis
        config.socketTimeoutMillis = socketTimeoutMillis
    }
}
