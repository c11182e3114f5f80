package service

import app.database2.SwitchFunction1
import app.net.http.HttpClientConfigurator
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.KSerializer
import io.ktor.client.statement.HttpResponse

/**
 * The app's HTTP calls: each sends a request to [endpoint], shaped by `configure`, and gives the
 * body as text, decoded, the whole response or its status code. The quiet calls report no
 * request metrics.
 */
interface ApiService {
    suspend fun fetchString(endpoint: String, configure: HttpRequestBuilder.() -> Unit): String

    suspend fun <T> fetchDecoded(serializer: KSerializer<T>, endpoint: String, configure: HttpRequestBuilder.() -> Unit): T

    suspend fun sendRequest(endpoint: String, configure: HttpRequestBuilder.() -> Unit): HttpResponse

    suspend fun fetchStatusCode(endpoint: String, configure: SwitchFunction1): Int

    suspend fun <T> fetchDecodedQuiet(serializer: KSerializer<T>, endpoint: String, configure: HttpRequestBuilder.() -> Unit): T

    suspend fun sendQuietRequest(endpoint: String, configure: HttpRequestBuilder.() -> Unit): HttpResponse
}
