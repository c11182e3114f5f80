/*
 * Turns ktor HTTP responses into results or exceptions for subclasses. throwApiError throws
 * ApiException for any non-2xx status, with codes from the decoded envelope when one is present.
 * executeChecked runs that check first, then decodes a GenericResponse envelope and throws
 * CodedException when ResponseCodes rejects it, logging metrics first. logMetrics builds an HTTP
 * metric from the request's headers, host, status and round-trip time, encodes it as base64 JSON
 * and queues it as a metric or error event, and error events also upload logs. fetchByKind picks a
 * ConfigManager lookup from the provider's kind field.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package datasource

import androidx.compose.ui.node.j1_2

import app.json.Base64Encoder
import app.json.JsonCodec

import app.config2.ConfigManager
import app.config2.CrspManager
import core.UrlProvider

import cache.CacheSupport

import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_crsp_sdk_lib.common.EmptyBody
import com.pelvatix.vz_crsp_sdk_lib.common.logger.SplunkHTTPMetric
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.CRSPLogEventType
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.LogEventBatcher
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse

import client.ApiConfig

import app.network.ApiException
import app.network.CodedException

import app.crsp.log.CrspLogEvent

import io.ktor.http.HttpStatusCode

import logfactory.LogTagFactory

import logging3.Logger2

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.client.call.body

import app.dashboard.state.ResponseCodes

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfoImpl

abstract class BaseDataSource(val client: ApiConfig, urlProvider: j1_2) {
    /**
     * The constructor argument is stored under the wider UrlProvider type, which is why
     * fetchByKind casts it back to read its kind.
     */
    val urlProvider: UrlProvider = urlProvider

    /**
     * Open so that subclasses can replace the sink used for the failure notice in logMetrics.
     */
    open val logger: logging3.LogSink = Logger2().apply { tag = LogTagFactory.create("AbsDataSource") }

    /**
     * Order matters: a non-2xx status throws inside throwApiError before any logging, so only
     * envelope-level rejections reach logMetrics here.
     */
    suspend fun executeChecked(request: HttpResponse) {
        throwApiError(request)
        val type = typeOf<GenericResponse<EmptyBody>>()
        // typeOf and javaType give the deserializer the full generic type, so EmptyBody is known
        // as the payload type.
        val env = request.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<EmptyBody>
        if (!ResponseCodes.isSuccess(env)) {
            logMetrics(request, env)
            throw CodedException(env.responseCode, env.responseStatus)
        }
    }

    fun logMetrics(request: HttpResponse, env: GenericResponse<*>?) {
        // Requests carrying this attribute are skipped entirely, producing neither an event nor a
        // log upload.
        if (request.call.request.attributes.contains(CacheSupport.splunkLogFilterHeader)) {
            return
        }
        // The transaction id prefers "xrequestid", falls back to "x-transaction-id", and is null
        // when neither header is set.
        val txId = request.call
            .request
            .headers["xrequestid"]
            ?: request.call.request.headers["x-transaction-id"]
        val host = request.call.request.url.host
        // Envelope values take priority over the HTTP status; with no envelope and a 404 status,
        // the code is "404" and the message is that status's description.
        val respCode = env?.responseCode ?: request.status.value.toString()
        val respMsg = env?.responseStatus ?: request.status.description
        // Round-trip time is the response timestamp minus the request timestamp.
        val rtt = request.responseTime.timestamp - request.requestTime.timestamp
        val metricLog = SplunkHTTPMetric(host, respCode, respMsg, txId, rtt)

        // Only envelope-less calls with a 2xx or 304 status count as plain metrics; any call that
        // passes an envelope, as executeChecked does after a rejected code, takes the error
        // branch.
        if (env == null && (request.status.isSuccess() || request.status == HttpStatusCode.NotModified)) {
            val props = mutableMapOf(
                "msg" to Base64Encoder.encode(
                    JsonCodec.Default.encode(SplunkHTTPMetric.serializer(), metricLog),
                ),
            )
            // The returned callback is applied to the event's properties before queuing; only the
            // integer argument differs from the error branch.
            val putProps = x0_2.t(props, "logs", props, 2, "props")
            val logEvent = CrspLogEvent(CRSPLogEventType.MTR)
            putProps.invoke(logEvent.properties)
            LogEventBatcher.enqueue(logEvent)
        } else {
            val props = mutableMapOf(
                "msg" to Base64Encoder.encode(
                    JsonCodec.Default.encode(SplunkHTTPMetric.serializer(), metricLog),
                ),
            )
            val putProps = x0_2.t(props, "logs", props, 3, "props")
            val logEvent = CrspLogEvent(CRSPLogEventType.ERR)
            putProps.invoke(logEvent.properties)
            LogEventBatcher.enqueue(logEvent)
            logger.info("Flushing metrics and logs for API failure")
            // Unlike the metric branch, failures push queued logs out at once instead of leaving
            // them in the batcher.
            CrspManager.uploadLogs()
        }
    }

    suspend fun throwApiError(request: HttpResponse) {
        // A success returns without reading the body, leaving it for executeChecked to decode.
        if (request.status.isSuccess()) {
            return
        }
        val type = typeOf<GenericResponse<EmptyBody>?>()
        // The envelope is read as nullable; without one, both envelope fields of the exception are
        // empty strings.
        val env = request.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type)) as GenericResponse<EmptyBody>?
        throw ApiException(
            request.status.value,
            request.status.description,
            env?.responseCode ?: "",
            env?.responseStatus ?: "",
        )
    }

    // The lookup used depends on the provider's kind
    suspend fun fetchByKind(key: String): String = when ((urlProvider as j1_2).a) {
        // This cast always succeeds, because the property is only set from the j1_2 argument.
        // Kinds outside 0..4 use getTelviLiaValue.
        0 -> ConfigManager.getConfigValue(key)
        // Whichever lookup runs, a null result becomes an empty string through the trailing
        // orEmpty.
        1 -> ConfigManager.getConfigString(key)
        2 -> ConfigManager.getConfigStringAsync(key)
        3 -> ConfigManager.getLogServiceValue(key)
        4 -> ConfigManager.getServiceConfigValue(key)
        else -> ConfigManager.getTelviLiaValue(key)
    }.orEmpty()
}
