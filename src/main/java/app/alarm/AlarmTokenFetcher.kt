/*
 * Fetches alarm token data: it looks up a token of kind "get_alarm_token" through the base data
 * source, sends it as the auth header of a GET call, logs metrics and runs throwApiError on the
 * raw response, then decodes a GenericResponse body and unwraps its data. A non-success response
 * code becomes a CodedException, and missing data becomes an EmptyBodyException.
 */
package app.alarm

import androidx.compose.ui.node.j1_2
import app.client.ApiConfig
import app.dashboard.state.ResponseCodes
import app.almetec.AccessibilityAnnouncer
import app.network.CodedException
import app.network.EmptyBodyException
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.http.HttpMethod
import app.routing.HeaderUtil
import com.pelvatix.vz_crsp_sdk_lib.alarmdotcom.model.AlarmTokenResponseData
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import datasource.BaseDataSource
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.util.reflect.typeInfoImpl

class AlarmTokenFetcher(client: ApiConfig, scope: j1_2) : BaseDataSource(client, scope) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchAlarmToken(): AlarmTokenResponseData {
        // The cast throws ClassCastException if the looked-up value is not a String.
        val token = fetchByKind("get_alarm_token") as String
        val requestBuilder = RequestBuilder()
        HeaderUtil.setAuthHeader(requestBuilder.headers, token)
        val httpResponse = AccessibilityAnnouncer.createCall(
            requestBuilder, HttpMethod.Get, requestBuilder, client,
        ).execute()
        // Metrics are logged here without a parsed body; a failing response code logs them a
        // second time with the decoded response.
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val call = httpResponse.call
        // Type information used to deserialize the generic response body
        val type = typeOf<GenericResponse<AlarmTokenResponseData>>()
        val response = call.body(
            typeInfoImpl(type.javaType, GenericResponse::class, type)
        ) as GenericResponse<AlarmTokenResponseData>
        // A call can pass the HTTP checks yet still fail here on the body's own response code,
        // whose code and status go into the exception.
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        // Null data after a success code is raised as an error, not returned.
        return response.responseData ?: throw EmptyBodyException()
    }
}
