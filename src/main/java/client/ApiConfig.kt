package client

/** The HTTP client a data source sends its requests through. */
typealias ApiConfig = io.ktor.client.HttpClient
