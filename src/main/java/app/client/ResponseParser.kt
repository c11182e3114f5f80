package app.client

import io.ktor.client.request.HttpRequest

/** A finished call: the request it answered. */
interface ResponseParser {
    fun request(): HttpRequest
}
