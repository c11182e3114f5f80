package httpclient

/** An HTTP client. */
typealias HttpClient = io.ktor.client.HttpClient
