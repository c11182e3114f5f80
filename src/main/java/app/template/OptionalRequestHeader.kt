package app.template

import app.headers.HeaderInjector
import io.ktor.client.request.HttpRequestBuilder

/**
 * Adds the app's default headers (device, boot-up and ATS keys) to a request for a static
 * resource.
 */
fun HttpRequestBuilder.setOptionalRequestHeader() {
    HeaderInjector.addDefaultHeaders(headers)
}
