package httpclient

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory

/** A client on [engine], configured by [block]. */
fun <T : HttpClientEngineConfig> createClient(
    engine: HttpClientEngineFactory<T>,
    block: io.ktor.client.HttpClientConfig<T>.() -> Unit,
): HttpClient = io.ktor.client.HttpClient(engine, block)
