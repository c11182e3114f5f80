package plugins

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.defaultRequest

/** Installs the request defaults of a client (headers, URL parts) set up by a block. */
object ClientPlugins {
    @JvmStatic
    fun apply(config: HttpClientConfig<*>, block: (DefaultRequest.DefaultRequestBuilder) -> Unit) {
        config.defaultRequest { block(this) }
    }
}
