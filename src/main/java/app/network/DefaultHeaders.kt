package app.network

import io.ktor.client.request.HttpRequestBuilder

/** The headers every speed test request carries: no cached answer is used or stored. */
fun applyDefaultHeaders(builder: HttpRequestBuilder) {
    builder.setNoCacheHeaders()
}
