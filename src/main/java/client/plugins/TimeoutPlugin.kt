package client.plugins

import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpTimeout

/**
 * The plugin that bounds how long requests, connections and socket reads may take; its set-up
 * block (TimeoutConfigBlock) gives the three limits in milliseconds.
 */
object TimeoutPlugin {
    @JvmField
    val plugin: HttpClientPlugin<HttpTimeout.HttpTimeoutCapabilityConfiguration, HttpTimeout> = HttpTimeout
}
