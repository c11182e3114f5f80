package requests

import app.dashboard.util.CommonUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.client.statement.HttpStatement

/** A statement that sends [builder] through [client], with [method] set on this request. */
fun HttpRequestBuilder.announce(method: HttpMethod, builder: HttpRequestBuilder, client: HttpClient): HttpStatement =
    CommonUtils.prepareRequest(this, method, builder, client)
