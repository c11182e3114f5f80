/*
 * Sends a log model as a POST request through a shared HTTP client and reports the resulting HTTP
 * status code. It returns -1 when building or executing the request throws.
 */
@file:OptIn(io.ktor.util.InternalAPI::class, ExperimentalStdlibApi::class)

package app.logs

import app.config2.ConfigManager
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.CRSPLogsModel
import cache.CacheSupport
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.statement.HttpStatement as RequestStatement
import io.ktor.http.HttpMethod
import app.database2.RequestLambda
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.utils.EmptyContent as EmptyBody
import ss.LogTagFactory
import logging3.Logger2 as Logger
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.url
import io.ktor.util.reflect.typeInfoImpl

class LogUploader {
    val logger = Logger().apply {
        tag = LogTagFactory.forName("LogUploadServiceImpl")
    }

    /**
     * Returns the numeric status, for example 200. Any Exception thrown while building or sending
     * is logged with its message and turned into -1.
     */
    suspend fun uploadLogs(splunkLogRequest: CRSPLogsModel?): Int {
      try {
        val splunkLoggerHttpClient = CacheSupport.getHttpClient()
        val splunkLogServiceUrl = ConfigManager.getSplunkEventsUrl()
            val body = RequestBuilder()
            body.url(splunkLogServiceUrl)
            // Request payload together with its type information
            if (splunkLogRequest == null) {
                // A null model sends empty content while still declaring the model's type. Content
                // that is already outgoing content is sent with no type info. Any other model is
                // given the model's type so the client can serialize it.
                body.body = EmptyBody
                val type = typeOf<CRSPLogsModel>()
                body.bodyType = typeInfoImpl(type.javaType, CRSPLogsModel::class, type)
            } else if ((splunkLogRequest as Any) is BodyMarker) {
                body.body = splunkLogRequest
                body.bodyType = null
            } else {
                body.body = splunkLogRequest
                val type = typeOf<CRSPLogsModel>()
                body.bodyType = typeInfoImpl(type.javaType, CRSPLogsModel::class, type)
            }
            // Marks the request with the filter attribute key from CacheSupport. Only the key's
            // presence carries meaning, since its value is Unit.
            body.attributes.put(CacheSupport.splunkLogFilterHeader, Unit)
            j9_2.t(body, RequestLambda(13, body))
            // Assigned after the preceding builder call, so the request goes out as POST whatever
            // that call set.
            body.method = HttpMethod.Post
            val response = RequestStatement(body, splunkLoggerHttpClient).execute()
            val responseCode = response.status.value

            return responseCode

      } catch (ex: Exception) {
        // A null message is logged as an empty string, and execution then falls through to return
        // -1.
        logger.error(ex.message ?: "")
      }
      return -1
    }
}
