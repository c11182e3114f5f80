package app.cache

import functions.ChainedLambda
import httpclient.HttpClientConfig
import app.http.logging.HttpLogger
import io.ktor.client.plugins.auth.Auth
import app.parentalcontrols.ui.ConfigLambda
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as ContentKey
import plugins.CacheFeature
import plugins.ClientPlugins
import app.http.cache.ResponseKey

/**
 * Installs the shared plugin set on a client config; authEnabled adds Auth and loggingEnabled
 * chains one more engine setup block.
 */
class HttpClientPlugins(val authEnabled: Boolean, val loggingEnabled: Boolean) :
        Function1<HttpClientConfig, Unit> {
    override fun invoke(config: HttpClientConfig) {
        config.install(HttpLogger.RANGE,ConfigLambda(5))
        config.install(ContentKey.KEY,ConfigLambda(6))
        config.install(CacheFeature.KEY,ConfigLambda(7))
        config.install(MockCacheConstants.defaultConfig)
        config.install(ResponseKey.KEY,ConfigLambda(8))
        ClientPlugins.apply(config,ConfigLambda(9))

        if (authEnabled){
            config.install(Auth,ConfigLambda(10))
        }

        if (loggingEnabled){
            // Run the extra engine setup after the one already configured
            val block = ConfigLambda(11)
            // Keeping previous in the chain matters; assigning the block alone would discard the
            // earlier engine setup.
            val previous = config.engineConfig
            config.engineConfig = ChainedLambda(previous, block, 4)
        }
    }
}
