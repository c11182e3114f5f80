/*
 * Sends HTTP requests to a set of router endpoints and turns each reply into an SDK model. Every
 * method follows the same path: it looks up an endpoint by key with fetchByKind and parses it into
 * a fresh Ktor request builder. It may apply WifiSessionHelper defaults or attach a body, then
 * runs the request through StatementFactory with the inherited client. After that it logs metrics,
 * calls throwApiError, decodes a GenericResponse envelope and unwraps its data. No state is shared
 * between calls apart from the client and mode held by AbstractDeviceApi, so the methods can be
 * called in any order.
 */
@file:OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)

package app.equipment.speedtest

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.AutomaticSettingsBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.ManualSettingsReqBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.RestoreSettingsBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.AutomaticSettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.FormattedBackUpFileInfo
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsResBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.RestoreSettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsNodes
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus
import com.pelvatix.vz_crsp_sdk_lib.model.LedUpdateStatus
import com.pelvatix.vz_crsp_sdk_lib.model.ResetRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import com.pelvatix.vz_crsp_sdk_lib.model.RestartRouterResponse
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import com.pelvatix.vz_crsp_sdk_lib.model.Status
import com.pelvatix.vz_crsp_sdk_lib.model.SteerRoamResponse
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody
import com.pelvatix.vz_crsp_sdk_lib.model.WPSUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.model.common.Body
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import app.dashboard.state.ResponseCodes
import typeinfo.TypeInfoHelper
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.WifiSessionHelper
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.utils.EmptyContent as EmptyBody2
import datasource.AbstractDeviceApi
import datasource.RouterApi
import http.RequestMethod
import http.UrlParser
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import statements.StatementFactory
import io.ktor.client.call.body
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

/**
 * The mode value is only forwarded to AbstractDeviceApi; this class implements RouterApi and reads
 * fetchByKind, client, logMetrics and throwApiError from that base.
 */
class RouterApiClient(mode: Int) : AbstractDeviceApi(mode), RouterApi {

    /**
     * Fetches the router's saved settings with a GET request and returns them wrapped in
     * SettingsResponseData, with the nodes taken from the envelope's Body.
     */
    override suspend fun getSavedRouterSettings(): SettingsResponseData {
        val endpoint = fetchByKind("get_saved_router_settings_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        WifiSessionHelper.applyDefaults(builder)
        // The builder is passed twice, once as the request source and once as the builder
        // argument, and execute suspends until the HTTP response arrives.
        val httpResponse = StatementFactory.create(builder, RequestMethod.GET, builder, client).execute()
        // The first logMetrics call passes null because nothing has been decoded yet; on failure
        // it is called a second time with the parsed envelope.
        logMetrics(httpResponse, null)
        // throwApiError runs on the raw response before any decoding, so a response it rejects
        // never reaches the body() call.
        throwApiError(httpResponse)
        // typeOf keeps the full generic type, which the erased GenericResponse::class alone cannot
        // carry. typeInfoImpl packs both into the TypeInfo that Ktor needs to deserialize the
        // nested type arguments.
        val type = typeOf<GenericResponse<Body<SettingsNodes>>>()
        // body() returns an untyped value, so the cast restates the type passed in typeOf; the two
        // must change together or the cast will not match the decoded object.
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<SettingsNodes>>
        // A response can pass the HTTP-level check and still carry a failing code in the envelope;
        // that case is logged with the envelope and raised as a CodedException holding
        // responseCode and responseStatus.
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        // A successful envelope with null responseData is treated as an error rather than as an
        // empty result.
        val data = response.responseData ?: throw EmptyBodyException()
        val settings = data.body
        // SettingsResponseData is built with null and its nodes are set afterwards, so the
        // returned object holds only the nodes from this call.
        val result = SettingsResponseData(null)
        result.nodes = settings
        return result
    }

    /**
     * Fetches steering and roaming data for a time window given as two Long values, which the
     * server reads from the query string.
     */
    override suspend fun getSteerRoamData(startTime: Long, endTime: Long): SteerRoamResponse {
        val endpoint = fetchByKind("get_steer_roam_data")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        WifiSessionHelper.applyDefaults(builder)
        // Ktor's parameter appends each value as text, so startTime 1700 and endTime 1800 add
        // starttime=1700 and endtime=1800 after any query already present in the endpoint.
        builder.parameter("starttime", startTime)
        builder.parameter("endtime", endTime)
        val httpResponse = StatementFactory.create(builder, RequestMethod.GET, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        // This endpoint returns its payload without the Body wrapper
        val type = typeOf<GenericResponse<SteerRoamResponse>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<SteerRoamResponse>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        // The payload is returned directly, with no Body to unwrap, matching the envelope type
        // decoded above.
        return response.responseData ?: throw EmptyBodyException()
    }

    /**
     * Asks the router to reboot with a GET request and reports the returned status as text.
     */
    override suspend fun rebootRouter(): RestartRouterResponse {
        val endpoint = fetchByKind("reboot_router_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        WifiSessionHelper.applyDefaults(builder)
        val httpResponse = StatementFactory.create(builder, RequestMethod.GET, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<Status>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<Status>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        val status = data.body
        // The status field is converted to text with toString and placed in the first argument of
        // RestartRouterResponse; the second argument is always an empty string here.
        return RestartRouterResponse(status.status.toString(), "")
    }

    /**
     * Resets the router with a GET request; the kind of reset goes in the action query parameter
     * as resetType.value.
     */
    override suspend fun resetRouter(resetType: ResetType): ResetRouterResponse {
        val endpoint = fetchByKind("reset_router_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        WifiSessionHelper.applyDefaults(builder)
        builder.parameter("action", resetType.value)
        val httpResponse = StatementFactory.create(builder, RequestMethod.GET, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        // Unlike rebootRouter, the Body holds the ResetRouterResponse itself, so it is returned
        // without conversion.
        val type = typeOf<GenericResponse<Body<ResetRouterResponse>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<ResetRouterResponse>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Fetches the router details. When useCache is true the WifiSessionHelper defaults are not
     * applied to the request; when false they are.
     */
    override suspend fun getRouterDetails(useCache: Boolean): RouterDetails {
        val endpoint = fetchByKind("get_router_details_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        if (!useCache) {
            WifiSessionHelper.applyDefaults(builder)
        }
        val httpResponse = StatementFactory.create(builder, RequestMethod.GET, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<RouterDetails>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<RouterDetails>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Fetches the WPS state, with the same useCache rule as getRouterDetails: the defaults are
     * applied only when useCache is false.
     */
    override suspend fun getWps(useCache: Boolean): WPSResponseBody {
        val endpoint = fetchByKind("get_wps_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        if (!useCache) {
            WifiSessionHelper.applyDefaults(builder)
        }
        val httpResponse = StatementFactory.create(builder, RequestMethod.GET, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<WPSResponseBody>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<WPSResponseBody>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Fetches the LED status with a GET request and returns the LedStatus from the envelope's
     * Body.
     */
    override suspend fun getLedStatus(): LedStatus {
        val endpoint = fetchByKind("get_led_status_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        WifiSessionHelper.applyDefaults(builder)
        val httpResponse = StatementFactory.create(builder, RequestMethod.GET, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<LedStatus>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<LedStatus>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Restores router settings from a backup with a POST request. The backup is identified by its
     * file tag and whether it was a manual backup.
     */
    override suspend fun restoreRouterSettings(backup: FormattedBackUpFileInfo): RestoreSettingsResponseData {
        val endpoint = fetchByKind("restore_router_settings_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        val body = RestoreSettingsBody(backup.file.fileTag, backup.isManualBackup)
        // The branch depends on whether the body is already an OutgoingContent. If so, it is sent
        // as-is with no bodyType. Otherwise TypeInfoHelper records its type on the builder so the
        // client can serialize it.
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val bodyType = typeOf<RestoreSettingsBody>()
            // The class, the Java type and the KType must all name the same body class; the other
            // POST methods repeat this call with their own body types.
            TypeInfoHelper.applyTypeInfo(RestoreSettingsBody::class.java, bodyType.javaType, bodyType, builder)
        }
        // The POST methods in this client do not call WifiSessionHelper.applyDefaults; only the
        // GET methods do.
        val httpResponse = StatementFactory.create(builder, RequestMethod.POST, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<RestoreSettingsResponseData>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<RestoreSettingsResponseData>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Updates WPS with a POST request; a null update is allowed and handled by its own branch.
     */
    override suspend fun updateWps(update: WPSUpdateRequest?): WPSResponseBody {
        val endpoint = fetchByKind("update_wps_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        // With no update, EmptyContent is sent as the body, but the WPSUpdateRequest type info is
        // still attached to the builder.
        if (update == null) {
            builder.body = EmptyBody2
            val bodyType = typeOf<WPSUpdateRequest>()
            TypeInfoHelper.applyTypeInfo(WPSUpdateRequest::class.java, bodyType.javaType, bodyType, builder)
        } else if ((update as Any) is BodyMarker) {
            builder.body = update
            builder.bodyType = null
        } else {
            builder.body = update
            val bodyType = typeOf<WPSUpdateRequest>()
            TypeInfoHelper.applyTypeInfo(WPSUpdateRequest::class.java, bodyType.javaType, bodyType, builder)
        }
        val httpResponse = StatementFactory.create(builder, RequestMethod.POST, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<WPSResponseBody>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<WPSResponseBody>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Turns automatic settings backup on or off by posting an AutomaticSettingsBody built from the
     * flag.
     */
    override suspend fun updateAutobackup(enable: Boolean): AutomaticSettingsResponseData {
        val endpoint = fetchByKind("update_autobackup_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        val body = AutomaticSettingsBody(enable)
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val bodyType = typeOf<AutomaticSettingsBody>()
            TypeInfoHelper.applyTypeInfo(AutomaticSettingsBody::class.java, bodyType.javaType, bodyType, builder)
        }
        val httpResponse = StatementFactory.create(builder, RequestMethod.POST, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<AutomaticSettingsResponseData>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<AutomaticSettingsResponseData>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Posts a new LED setting and returns the router's update status.
     */
    override suspend fun updateLedStatus(dimmingPattern: String?, timeout: Long): LedUpdateStatus {
        val endpoint = fetchByKind("update_led_status_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        // LedStatus, the same model that getLedStatus returns, is reused as the request body.
        // Timeout is the first constructor argument and dimmingPattern the second, and a null
        // pattern is passed through unchanged.
        val body = LedStatus(timeout, dimmingPattern)
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val bodyType = typeOf<LedStatus>()
            TypeInfoHelper.applyTypeInfo(LedStatus::class.java, bodyType.javaType, bodyType, builder)
        }
        val httpResponse = StatementFactory.create(builder, RequestMethod.POST, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<LedUpdateStatus>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<LedUpdateStatus>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }

    /**
     * Asks the router to save its current settings and returns the router's reply.
     */
    override suspend fun saveRouterSettings(manualSave: Boolean): ManualSettingsResBody {
        val endpoint = fetchByKind("save_router_settings_api")
        val builder = RequestBuilder()
        UrlParser.parse(builder.url, endpoint)
        // The flag is sent as a number rather than a boolean: manualSave true gives
        // ManualSettingsReqBody(1), false gives ManualSettingsReqBody(0).
        val body = ManualSettingsReqBody(if (manualSave) 1 else 0)
        if ((body as Any) is BodyMarker) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val bodyType = typeOf<ManualSettingsReqBody>()
            TypeInfoHelper.applyTypeInfo(ManualSettingsReqBody::class.java, bodyType.javaType, bodyType, builder)
        }
        val httpResponse = StatementFactory.create(builder, RequestMethod.POST, builder, client).execute()
        logMetrics(httpResponse, null)
        throwApiError(httpResponse)
        val type = typeOf<GenericResponse<Body<ManualSettingsResBody>>>()
        val response = httpResponse.call.body(typeInfoImpl(type.javaType, GenericResponse::class, type))
                as GenericResponse<Body<ManualSettingsResBody>>
        if (!ResponseCodes.isSuccess(response)) {
            logMetrics(httpResponse, response)
            throw CodedException(response.responseCode, response.responseStatus)
        }
        // The same rule as the other methods holds here: a successful envelope with no
        // responseData raises EmptyBodyException instead of returning a default.
        val data = response.responseData ?: throw EmptyBodyException()
        return data.body
    }
}
