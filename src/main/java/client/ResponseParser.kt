package client

/** The call a response belongs to; it reads the response body. */
typealias ResponseParser = io.ktor.client.call.HttpClientCall
