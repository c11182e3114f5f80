/*
 * Serves as the configuration block for the HTTP clients, installing logging, content negotiation,
 * timeout, a default config, caching and shared plugins on every client, in that order. The auth
 * plugin is added only when authEnabled is set. When loggingEnabled is set, the engine setup is
 * wrapped so that a second block is chained onto whatever setup the config already held.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.cache

import functions.ChainedLambda
import httpclient.HttpClientConfig
import app.http.logging.HttpLogger
import io.ktor.client.plugins.auth.h_2
import app.parentalcontrols.ui.ConfigLambda
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import plugins.HttpTimeoutFeature
import plugins.ClientPlugins
import app.http.cache.HttpCacheFeature

class HttpClientPlugins(val authEnabled: Boolean, val loggingEnabled: Boolean) :
        Function1<HttpClientConfig, Unit> {
    override fun invoke(config: HttpClientConfig) {
        config.install(HttpLogger.RANGE) { ConfigLambda(5)(this) }
        config.install(ContentNegotiation) { ConfigLambda(6)(this) }
        config.install(HttpTimeoutFeature.KEY) { ConfigLambda(7)(this) }
        config.install(MockCacheConstants.defaultConfig)
        config.install(HttpCacheFeature.KEY) { ConfigLambda(8)(this) }
        ClientPlugins.apply(config) { ConfigLambda(9)(it) }

        if (authEnabled){
            config.install(h_2.b) { ConfigLambda(10)(this) }
        }

        if (loggingEnabled){
            // Run the extra engine setup after the one already configured
            val block = ConfigLambda(11)
            // The current engine setup is read before the assignment below, so the chain receives
            // the earlier block rather than itself.
            @Suppress("UNCHECKED_CAST")
            val previous = config.engineConfig as (Any?) -> Unit
            @Suppress("UNCHECKED_CAST")
            (config as io.ktor.client.HttpClientConfig<io.ktor.client.engine.HttpClientEngineConfig>).engineConfig =
                ChainedLambda(previous, { block(it) }, 4)
        }
    }
}
