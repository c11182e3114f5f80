package network

/** The HTTP client the app's calls go through. */
typealias ApiConfig = io.ktor.client.HttpClient
