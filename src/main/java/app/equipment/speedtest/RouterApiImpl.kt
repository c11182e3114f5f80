/*
 * Turns router operations into HTTP calls against URLs looked up by key, and unwraps the server's
 * response envelope into the model each caller asks for. Read calls build a bare request,
 * sometimes or always with no-cache headers. Write calls attach a body whose serialization type is
 * set on the builder by hand. Each call reports the raw response before checking it, then decodes
 * with type info that keeps the envelope's generic arguments at runtime. Depending on the method,
 * the result is either the envelope's data itself or a body nested inside that data. The
 * ExperimentalStdlibApi opt-in covers KType.javaType, and InternalAPI covers the Ktor internals
 * used below.
 */
@file:OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)

package app.equipment.speedtest

import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.utils.EmptyContent as EmptyBody
import datasource.AbstractDeviceApi
import datasource.RouterApi
import app.http.ApiMethod
import io.ktor.http.takeFrom
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.setNoCacheHeaders
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import app.dashboard.state.ResponseCodes.isSuccess
import io.ktor.client.call.body
import typeinfo.TypeInfoHelper.applyTypeInfo as applyBodyTypeInfo
import statements.StatementFactory.create as createStatement
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.AutomaticSettingsBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.ManualSettingsReqBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.RestoreSettingsBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.AutomaticSettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.FormattedBackUpFileInfo
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsNodeResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsResBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.RestoreSettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus
import com.pelvatix.vz_crsp_sdk_lib.model.LedUpdateStatus
import com.pelvatix.vz_crsp_sdk_lib.model.ResetRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import com.pelvatix.vz_crsp_sdk_lib.model.RestartRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import com.pelvatix.vz_crsp_sdk_lib.model.SteerRoamResponse
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody
import com.pelvatix.vz_crsp_sdk_lib.model.WPSUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.model.common.Body
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import kotlin.reflect.KTypeProjection
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

/**
 * Each call here follows the same steps: resolve the URL by key with fetchByKind, send the request,
 * report and check the raw response, then decode a GenericResponse. A result that isSuccess
 * rejects becomes a CodedException, and a success with no data becomes an EmptyBodyException.
 */
internal class RouterApiImpl(configId: Int) :
    AbstractDeviceApi(configId),
    RouterApi {

    /**
     * Reads the router details; cached = false adds no-cache headers to the request, while cached
     * = true leaves the builder as it is. The envelope's data is itself a Body wrapper, so the
     * value returned is that wrapper's inner body.
     */
    override suspend fun getRouterDetails(cached: Boolean): RouterDetails {
        // The key must be one fetchByKind can resolve. Its URL is parsed into the builder by
        // takeFrom before any header is added, so the headers land on the final request.
        val url = fetchByKind("get_router_details_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        if (!cached) builder.setNoCacheHeaders()
        // The same builder is passed twice alongside the shared client; nothing here retries, so
        // any failure of execute reaches the caller directly.
        val response = createStatement(builder, ApiMethod.CUSTOM_GET, builder, client).execute()
        // Reporting with a null result comes before throwApiError, so a response that the check
        // rejects is still recorded in the metrics.
        logMetrics(response, null)
        throwApiError(response)
        // Java reflection erases generics, so the full response type is built by hand and given to
        // typeInfoImpl with GenericResponse as the raw class. The cast two lines down assumes
        // GenericResponse<Body<RouterDetails>>, so the built type and that cast must be changed
        // together.
        val type = x0_2.s(RouterDetails::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<Body<RouterDetails>>
        // A decoded envelope that isSuccess rejects is reported a second time, now with the result
        // attached, and its responseCode and responseStatus are carried by the thrown
        // CodedException.
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        // The status check can pass with null data; that case is turned into EmptyBodyException
        // rather than a null return.
        val data = result.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Same flow as getRouterDetails, with the same cached flag, but it reads the WPS state and
     * unwraps a Body<WPSResponseBody>.
     */
    override suspend fun getWps(cached: Boolean): WPSResponseBody {
        val url = fetchByKind("get_wps_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        if (!cached) builder.setNoCacheHeaders()
        val response = createStatement(builder, ApiMethod.CUSTOM_GET, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        val type = x0_2.s(WPSResponseBody::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<Body<WPSResponseBody>>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * A true save is sent as 1 and a false one as 0. For example, saveRouterSettings(false) sends
     * ManualSettingsReqBody(0) under ApiMethod.CUSTOM_PUT.
     */
    override suspend fun saveRouterSettings(save: Boolean): ManualSettingsResBody {
        val url = fetchByKind("save_router_settings_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        val body = ManualSettingsReqBody(if (save) 1 else 0)
        // Ready-made content is sent as is; anything else is serialized by its type.
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val type = typeOf<ManualSettingsReqBody>()
            // The KType from typeOf keeps the full Kotlin type, and its Java form is passed
            // alongside the class, so the serializer is chosen for ManualSettingsReqBody instead
            // of being left without type info.
            applyBodyTypeInfo(ManualSettingsReqBody::class.java, type.javaType, type, builder)
        }
        val response = createStatement(builder, ApiMethod.CUSTOM_PUT, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        // The reply is decoded as ManualSettingsNodeResponse inside a Body, and the type built
        // here must stay in step with the cast below.
        val type = x0_2.s(ManualSettingsNodeResponse::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<Body<ManualSettingsNodeResponse>>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData ?: throw EmptyBodyException()
        // Only the nodes field is returned: it is the ManualSettingsResBody that the interface
        // promises, and the rest of the decoded response is dropped.
        return data.body.nodes
    }

    /**
     * Sends the same kind of action body as resetRouter, fixed to the reboot code, and adapts the
     * reply into a RestartRouterResponse.
     */
    override suspend fun rebootRouter(): RestartRouterResponse {

        val url = fetchByKind("reboot_router_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        // The body is a JSON object with a single "action" key that holds ResetType.Reboot.code.
        val params = JsonObject(mapOf("action" to JsonPrimitive(ResetType.Reboot.code)))
        if ((params as Any) is BodyMarker) {
            builder.body = params
            builder.bodyType = null
        } else {
            builder.body = params
            val type = typeOf<JsonObject>()
            applyBodyTypeInfo(JsonObject::class.java, type.javaType, type, builder)
        }

        val response = createStatement(builder, ApiMethod.CUSTOM_PUT, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        // Unlike the Body-wrapped calls, here the envelope's data is the ResetRouterResponse
        // itself, with no inner body to unwrap.
        val type = x0_2.r(ResetRouterResponse::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<ResetRouterResponse>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData ?: throw EmptyBodyException()

        // Only the status is kept. It is turned into text and paired with the fixed text
        // "success", and any other field of the data is dropped.
        val response1 = data.status.toString()
        return RestartRouterResponse(response1, "success")
    }

    /**
     * The caller's ResetType chooses the action code. Passing ResetType.Reboot sends the same body
     * as rebootRouter, but to the URL under reset_router_api, and returns the raw
     * ResetRouterResponse instead of a RestartRouterResponse.
     */
    override suspend fun resetRouter(type: ResetType): ResetRouterResponse {
        val url = fetchByKind("reset_router_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        val params = JsonObject(mapOf("action" to JsonPrimitive(type.code)))
        if ((params as Any) is BodyMarker) {
            builder.body = params
            builder.bodyType = null
        } else {
            builder.body = params
            // The local is named bodyType so it does not clash with responseType further down.
            val bodyType = typeOf<JsonObject>()
            applyBodyTypeInfo(JsonObject::class.java, bodyType.javaType, bodyType, builder)
        }
        val response = createStatement(builder, ApiMethod.CUSTOM_PUT, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        val responseType = x0_2.r(ResetRouterResponse::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(responseType.javaType, GenericResponse::class, responseType)
        val result = response.call.body(typeInfo) as GenericResponse<ResetRouterResponse>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        // The envelope data is returned as it is; null data still fails with EmptyBodyException
        // even after isSuccess has passed.
        return result.responseData ?: throw EmptyBodyException()
    }

    /**
     * Restores a backup chosen by the caller; the reply data is returned directly, not through a
     * Body wrapper.
     */
    override suspend fun restoreRouterSettings(info: FormattedBackUpFileInfo): RestoreSettingsResponseData {
        val url = fetchByKind("restore_router_settings_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        // Only the backup file's fileTag and whether it was a manual backup are sent; every other
        // field of FormattedBackUpFileInfo stays on the client.
        val body = RestoreSettingsBody(info.file.fileTag, info.isManualBackup)
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val type = typeOf<RestoreSettingsBody>()
            applyBodyTypeInfo(RestoreSettingsBody::class.java, type.javaType, type, builder)
        }
        val response = createStatement(builder, ApiMethod.CUSTOM_PUT, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        val type = x0_2.r(RestoreSettingsResponseData::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<RestoreSettingsResponseData>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        return result.responseData ?: throw EmptyBodyException()
    }

    /**
     * Has no cached flag, and no-cache headers are always set before the time window is added.
     */
    override suspend fun getSteerRoamData(startTime: Long, endTime: Long): SteerRoamResponse {
        val url = fetchByKind("get_steer_roam_data")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        builder.setNoCacheHeaders()
        // Both bounds are added as query parameters, so startTime = 1000 and endTime = 2000 add
        // starttime=1000 and endtime=2000. Their order and range are not checked here.
        builder.parameter("starttime", startTime)
        builder.parameter("endtime", endTime)
        val response = createStatement(builder, ApiMethod.CUSTOM_GET, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        // Steer and roam data comes straight from responseData, so the built type has no Body
        // layer, matching the cast below.
        val type = x0_2.r(SteerRoamResponse::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<SteerRoamResponse>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        return result.responseData ?: throw EmptyBodyException()
    }

    /**
     * Always sends no-cache headers, then returns the LedStatus nested inside the envelope's Body.
     */
    override suspend fun getLedStatus(): LedStatus {
        val url = fetchByKind("get_led_status_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        builder.setNoCacheHeaders()
        val response = createStatement(builder, ApiMethod.CUSTOM_GET, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        val type = x0_2.s(LedStatus::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<Body<LedStatus>>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Accepts a nullable request, and the body branch below is chosen by whether r is null and by
     * the request's runtime type.
     */
    override suspend fun updateWps(r: WPSUpdateRequest?): WPSResponseBody {
        val url = fetchByKind("update_wps_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        if (r == null) {
            // A null request sends EmptyBody in place of a serialized object, so the request goes
            // out with no content.
            builder.body = EmptyBody
            val type = typeOf<WPSUpdateRequest>()
            applyBodyTypeInfo(WPSUpdateRequest::class.java, type.javaType, type, builder)
        } else if ((r as Any) is BodyMarker) {
            builder.body = r
            builder.bodyType = null
        } else {
            builder.body = r
            val type = typeOf<WPSUpdateRequest>()
            applyBodyTypeInfo(WPSUpdateRequest::class.java, type.javaType, type, builder)
        }
        val response = createStatement(builder, ApiMethod.CUSTOM_PUT, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        // The reply has the same shape as in getWps, so both methods unwrap a
        // Body<WPSResponseBody>.
        val type = x0_2.s(WPSResponseBody::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<Body<WPSResponseBody>>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * The new state and timeout are wrapped as Body(LedStatus(timeout, ledState)), the same
     * envelope shape that getLedStatus reads back. A null ledState is passed into LedStatus
     * unchanged.
     */
    override suspend fun updateLedStatus(ledState: String?, timeout: Long): LedUpdateStatus {
        val url = fetchByKind("update_led_status_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        val body = Body(LedStatus(timeout, ledState))
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            // Body is generic, so the raw Body class given below is paired with this separately
            // built type, so that the serializer does not see an erased Body.
            val type = x0_2.r(LedStatus::class.java, KTypeProjection.Companion, Body::class.java)
            applyBodyTypeInfo(Body::class.java, type.javaType, type, builder)
        }
        val response = createStatement(builder, ApiMethod.CUSTOM_PUT, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        // The answer is a LedUpdateStatus, not a LedStatus, and it is unwrapped from its own Body.
        val type = x0_2.s(LedUpdateStatus::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<Body<LedUpdateStatus>>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Always sends no-cache headers and returns the SettingsResponseData nested inside the
     * envelope's Body.
     */
    override suspend fun getSavedRouterSettings(): SettingsResponseData {
        val url = fetchByKind("get_saved_router_settings_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        builder.setNoCacheHeaders()
        val response = createStatement(builder, ApiMethod.CUSTOM_GET, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        val type = x0_2.s(SettingsResponseData::class.java, KTypeProjection.Companion, Body::class.java, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<Body<SettingsResponseData>>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        val data = result.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * The enabled flag is sent inside AutomaticSettingsBody.
     */
    override suspend fun updateAutobackup(enabled: Boolean): AutomaticSettingsResponseData {
        val url = fetchByKind("update_autobackup_api")
        val builder = RequestBuilder()
        builder.url.takeFrom(url)
        val body = AutomaticSettingsBody(enabled)
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val type = typeOf<AutomaticSettingsBody>()
            applyBodyTypeInfo(AutomaticSettingsBody::class.java, type.javaType, type, builder)
        }
        val response = createStatement(builder, ApiMethod.CUSTOM_PUT, builder, client).execute()
        logMetrics(response, null)
        throwApiError(response)
        // The data here has no Body layer, so responseData is returned directly, and a missing
        // data field becomes EmptyBodyException.
        val type = x0_2.r(AutomaticSettingsResponseData::class.java, KTypeProjection.Companion, GenericResponse::class.java)
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val result = response.call.body(typeInfo) as GenericResponse<AutomaticSettingsResponseData>
        if (!isSuccess(result)) {
            logMetrics(response, result)
            throw CodedException(result.responseCode, result.responseStatus)
        }
        return result.responseData ?: throw EmptyBodyException()
    }

}
