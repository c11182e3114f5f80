/*
 * Sends HTTP requests through the injected client and turns their responses into text, decoded
 * objects, raw responses or status codes. Each request method follows the same steps: it builds a
 * fresh request builder, points it at the endpoint, runs the caller's configure block, and then
 * forces the verb. fetchString, fetchDecoded and sendRequest use GET, and the other three use
 * POST. Every method except fetchString passes its response to logMetrics, which records status,
 * URL, transaction id and elapsed time as an encoded log event. Failed calls also trigger a log
 * flush and an upload.
 */
package app.api

import app.database2.SwitchFunction1
import app.headers.HeaderInjector
import app.json.Base64Encoder
import app.json.JsonCodec
import app.logging.AppLoggerFactory as LogFileUploadHandler
import app.net.http.HttpClientConfigurator
import app.webview.logging.flushLogs
import bc.EntryPointResolver
import encoding.EncoderFactory
import io.ktor.client.statement.bodyAsText
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.core.LogUploadListener
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.logger.event.SplunkHTTPMetric
import kotlinx.serialization.KSerializer
import network.ApiConfig
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import service.ApiService
import app.dashboard.util.CommonUtils
import kotlin.text.Charsets
import io.ktor.http.isSuccess
import io.ktor.client.request.url

class APIServiceImpl(private val client: ApiConfig) : ApiService {

    /**
     * Shared decoder for both decoding methods, built once for each instance.
     */
    val json = EncoderFactory.create(HttpClientConfigurator(13))
    private val logger = CommonUtils.createLogger("APIServiceImpl", "name", "APIServiceImpl")

    override suspend fun fetchString(endpoint: String, configure: RequestBuilder.() -> Unit): String {
        val builder = RequestBuilder()
        builder.url(endpoint)
        // The configure block runs before the verb is set, so a method it chooses is overwritten
        // (a block setting POST still sends GET).
        configure.invoke(builder)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        // There is no logMetrics call here, so requests made through this method never produce a
        // metric or an error log.
        return response.bodyAsText(Charsets.UTF_8)
    }

    override suspend fun <T> fetchDecoded(serializer: KSerializer<T>, endpoint: String, configure: RequestBuilder.() -> Unit): T {
        val builder = RequestBuilder()
        builder.url(endpoint)
        configure.invoke(builder)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()

        // Metrics are logged before the body is read and decoded, so a decoding exception still
        // leaves the metric submitted.
        logMetrics(response)

        val text = response.bodyAsText(Charsets.UTF_8)
        return json.decodeFromString(serializer, text)
    }
    override suspend fun sendRequest(endpoint: String, configure: RequestBuilder.() -> Unit): HttpResponse {
        val builder = RequestBuilder()
        builder.url(endpoint)
        configure.invoke(builder)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()

        logMetrics(response)
        // The response is returned unread, so the caller consumes its body.
        return response
    }

    // Reports the call as a Splunk metric; failed calls are logged as errors and trigger a flush and upload.
    fun logMetrics(response: HttpResponse){
        // A request carrying this attribute is skipped entirely, with neither a metric nor an
        // error upload.
        if(response.call.request.attributes.contains(HeaderInjector.splunkLogFilter)){
            return
        }
        // Elapsed time is the difference of the two timestamps, e.g. a request at 1000 and a
        // response at 1250 give 250. The transaction id is null when that header was not sent.
        val httpMetrics = SplunkHTTPMetric(
            response.call.request.url.toString(),
            response.status.value,
            response.status.description,
            response.call.request.headers["x-transaction-id"],
            response.responseTime.timestamp - response.requestTime.timestamp
        )
        // A 304 (not modified) answer always takes the metric branch, whatever the first check
        // returns.
        if(!response.status.isSuccess() && response.status != HttpStatusCode.NotModified) {
            // Both branches serialize the same metric to JSON and store its Base64 form under
            // "msg". They differ only in event type, the numeric argument to x0_2.t, and the flush
            // and upload steps.
            val errProps = JsonCodec.Default.encodeToString(SplunkHTTPMetric.serializer(), httpMetrics)
            val props = mutableMapOf(
                "msg" to Base64Encoder.encode(errProps)
            )
            val propsWriter = x0_2.t(props, "logs", props, 1, "props")

            val log = Log(LogEventType.ERR)
            propsWriter.invoke(log.properties)
            LogUploader.submit(log)
            logger.log("Flushing metrics and logs for API failure")
            // The error event is submitted before the flush and upload are requested.
            EntryPointResolver.launch(LogUploader.scope) { LogUploader.flushLogs() }
            (BootInitializer.uploadHandler as LogFileUploadHandler).startUpload(LogUploadListener())

        }else {
            val mtrProps = JsonCodec.Default.encodeToString(SplunkHTTPMetric.serializer(), httpMetrics)
            val props = mutableMapOf(
                "msg" to Base64Encoder.encode(mtrProps)
            )
            val propsWriter = x0_2.t(props, "logs", props, 0, "props")

            val log = Log(LogEventType.MTR)
            propsWriter.invoke(log.properties)
            LogUploader.submit(log)
        }
    }

    /**
     * Only the numeric status is returned, e.g. 201, and the body is never read.
     */
    override suspend fun fetchStatusCode(endpoint: String, configure: SwitchFunction1): Int {
        val builder = RequestBuilder()
        builder.url(endpoint)
        configure.invoke(builder)
        // The verb is set after configure, so POST always wins.
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        logMetrics(response)
        return response.status.value
    }

    override suspend fun <T> fetchDecodedQuiet(serializer: KSerializer<T>, endpoint: String, configure: RequestBuilder.() -> Unit): T {
        val builder = RequestBuilder()
        builder.url(endpoint)
        configure.invoke(builder)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        logMetrics(response)
        // The body is decoded after the metric is logged, matching fetchDecoded but with POST.
        val text = response.bodyAsText(Charsets.UTF_8)
        return json.decodeFromString(serializer, text)
    }

    override suspend fun sendQuietRequest(endpoint: String, configure: RequestBuilder.() -> Unit): HttpResponse {
        val builder = RequestBuilder()
        builder.url(endpoint)
        configure.invoke(builder)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        logMetrics(response)
        return response
    }
}
