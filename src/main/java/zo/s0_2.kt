package zo

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeout

/** The request timeout capability of an engine. */
object s0_2 {
    @JvmField
    val d: HttpClientEngineCapability<*> = HttpTimeout
}
