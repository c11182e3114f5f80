package plugins

import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpTimeout

/** The plugin that bounds how long requests, connections and socket reads may take. */
object HttpTimeoutFeature {
    @JvmField
    val KEY: HttpClientPlugin<HttpTimeout.HttpTimeoutCapabilityConfiguration, HttpTimeout> = HttpTimeout
}
