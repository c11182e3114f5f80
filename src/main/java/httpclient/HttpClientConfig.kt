package httpclient

/** The configuration an HTTP client is built from: its plugins and its engine set-up. */
typealias HttpClientConfig = io.ktor.client.HttpClientConfig<*>
