/*
 * Fetches and updates the Wi-Fi backup session over HTTP, turning every failure into an exception.
 * Both methods follow the same steps: fetchByKind resolves a host for an endpoint kind, a
 * RequestBuilder is filled in and executed through StatementFactory, logMetrics records the raw
 * response, and throwApiError runs. Only then is the body decoded into a GenericResponse envelope
 * and its responseData unwrapped. updateSession also chooses its endpoint kind from the request's
 * status and sends the request object as a PUT body. Both methods rely on the client and node held
 * by BaseDataSource.
 */
package telvilia.session

import androidx.compose.ui.node.j1_2
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.WifiSessionHelper
import app.dashboard.state.ResponseCodes
import bodytype.BodyTypes
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SetupActionDispatcher
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.SessionRequestStatus
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.request.TelviLiaUpdateSessionRequest
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaUpdateSessionResponse
import client.ApiConfig
import datasource.BaseDataSource
import io.ktor.http.HttpMethod
import http.HeaderUtil
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import statements.StatementFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.util.reflect.typeInfoImpl

/**
 * API client for the Wi-Fi backup session endpoints.
 *
 * [updateSession] routes to `start_wifi_backup_session` or `extend_wifi_backup_session`
 * depending on [TelviLiaUpdateSessionRequest.sessionRequestStatus].
 */
@OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
class TelviLiaSessionClient(
    client: ApiConfig,
    node: j1_2,
) : BaseDataSource(client, node) {

    /**
     * Sends a GET with no body and returns only the unwrapped session data.
     */
    suspend fun getSession(): TelviLiaSessionResponse {
        val host = fetchByKind("get_wifi_backup_session")
        val builder = RequestBuilder()
        HeaderUtil.setUrl(builder.url, host)
        WifiSessionHelper.applyDefaults(builder)
        j9_2.t(builder, SetupActionDispatcher(9))
        val call = StatementFactory.create(builder, HttpMethod.Get, builder, client)

        // throwApiError runs before the body is read, so if it throws, no decoding happens.
        val response = call.execute()
        logMetrics(response, null)
        throwApiError(response)

        // Decode the body as GenericResponse<TelviLiaSessionResponse>
        val type = typeOf<GenericResponse<TelviLiaSessionResponse>>()
        // The KType from typeOf keeps the TelviLiaSessionResponse argument. GenericResponse::class
        // alone is erased and could not tell the decoder what type responseData holds.
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val generic = response.call.body(typeInfo) as GenericResponse<TelviLiaSessionResponse>
        // On a non-success envelope, metrics are logged a second time, now with the decoded
        // envelope, before its code and status are thrown.
        if (!ResponseCodes.isSuccess(generic)) {
            logMetrics(response, generic)
            throw CodedException(generic.responseCode, generic.responseStatus)
        }
        // A success envelope with null responseData still fails, so callers get either a non-null
        // value or an exception.
        return generic.responseData ?: throw EmptyBodyException()
    }

    suspend fun updateSession(
        requestBody: TelviLiaUpdateSessionRequest,
    ): TelviLiaUpdateSessionResponse {
        // The when has no else branch, so it must cover every SessionRequestStatus value. A new
        // status will not compile until it is mapped to an endpoint kind.
        val verizonKind = when (requestBody.sessionRequestStatus) {
            SessionRequestStatus.START_SESSION -> "start_wifi_backup_session"
            SessionRequestStatus.EXTEND_SESSION -> "extend_wifi_backup_session"
        }
        val host = fetchByKind(verizonKind)
        val builder = RequestBuilder()
        HeaderUtil.setUrl(builder.url, host)
        j9_2.t(builder, SetupActionDispatcher(8))
        // The body is assigned first, and then BodyTypes.assign receives its Java class, Java type
        // and KType along with the builder.
        builder.body = requestBody
        val bodyType = typeOf<TelviLiaUpdateSessionRequest>()
        BodyTypes.assign(TelviLiaUpdateSessionRequest::class.java, bodyType.javaType, bodyType, builder)
        // Unlike the GET in getSession, this call uses PUT.
        val call = StatementFactory.create(builder, HttpMethod.Put, builder, client)

        val response = call.execute()
        logMetrics(response, null)
        throwApiError(response)

        // Decode the body as GenericResponse<TelviLiaUpdateSessionResponse>
        val type = typeOf<GenericResponse<TelviLiaUpdateSessionResponse>>()
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val generic = response.call.body(typeInfo) as GenericResponse<TelviLiaUpdateSessionResponse>
        if (!ResponseCodes.isSuccess(generic)) {
            logMetrics(response, generic)
            throw CodedException(generic.responseCode, generic.responseStatus)
        }
        return generic.responseData ?: throw EmptyBodyException()
    }
}
