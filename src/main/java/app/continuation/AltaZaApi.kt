/*
 * Wraps each motion-sensing endpoint of the Altaza service in one suspend call that builds a Ktor
 * request, sends it and unpacks the reply. Every method takes the same path: getConfig resolves
 * the endpoint for a fixed key, and HeaderUtil.addAuth applies it to the request URL. Most methods
 * then add the hatoken header through addTokenHeader. A body or query parameters are attached, and
 * StatementFactory runs the request on the inherited client. Data-returning methods run
 * throwApiError and decode a GenericResponse envelope for their payload type, then raise
 * CodedException when ResponseCodes rejects it and EmptyBodyException when responseData is null;
 * Unit methods pass the raw response to executeChecked instead. The only shared state read is the
 * session in CrspManager.sessionState and the stored token in LazyHolder.
 */
package app.continuation

import androidx.compose.ui.node.j1_2
import app.config2.CrspManager
import app.dashboard.state.ResponseCodes
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.WifiSessionHelper
import bodytype.BodyTypes
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.AssignDeviceRoomRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.EnableDevicesRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.HAResumeSilencedNotification
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.HASetupRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.HASilenceOption
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationMobileNumberRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationStatusUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationValidateMobileNumber
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.SensitivityInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.SensitivityRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.StartActivityHearbeatRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.UpdateNotificationStatusRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.UpdateSchedulesRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.UpdateTextNotification
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.CompatibleDevicesInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedulesScheduleData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HABootUpData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import com.pelvatix.vz_crsp_sdk_lib.model.HALog
import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import com.pelvatix.vz_crsp_sdk_lib.model.HAServiceType
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import config.LazyHolder
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.client.utils.EmptyContent as EmptyBody2
import datasource.BaseDataSource
import io.ktor.http.HttpMethod
import http.HeaderUtil
import io.ktor.http.HeadersBuilder
import httpclient.ApiConfig
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import statements.StatementFactory
import telemetry.LogPaginationRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

/**
 * KType.javaType, used with every typeOf call, needs ExperimentalStdlibApi, and the direct writes
 * to req.body and req.bodyType fall under Ktor's InternalAPI opt-in. The class keeps no fields of
 * its own: client and urlProvider go straight to BaseDataSource, and the inherited client is what
 * each StatementFactory call runs on.
 */
@OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
class AltaZaApi(
    client: ApiConfig,
    urlProvider: j1_2,
) : BaseDataSource(client, urlProvider) {

    /**
     * Posts a mobile-number request and returns the decoded HAResponse payload typed as Any, so
     * callers must cast it. There are three body cases. A null request still sends, with Ktor's
     * EmptyContent as the body. A value that is already OutgoingContent is sent as it is, with no
     * body type. Any other value is handed to BodyTypes.assign together with its declared class,
     * Java type and KType, so the client knows how to encode it.
     */
    suspend fun addNotificationNumber(request: NotificationMobileNumberRequest?): Any {
        val config = getConfig("notification_add_number_api")
        val req = RequestBuilder()
        // Each method in this class opens with getConfig followed by this call, so the endpoint is
        // applied to the URL before any header, parameter or body is added.
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        if (request == null) {
            req.body = EmptyBody2
            val bodyType = typeOf<NotificationMobileNumberRequest>()
            BodyTypes.assign(NotificationMobileNumberRequest::class.java, bodyType.javaType, bodyType, req)
        } else if ((request as Any) is BodyMarker) {
            req.body = request
            // A null bodyType tells Ktor the content is already in its final form, so no
            // serializer is looked up for it.
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<NotificationMobileNumberRequest>()
            BodyTypes.assign(NotificationMobileNumberRequest::class.java, bodyType.javaType, bodyType, req)
        }
        // The same builder fills both request slots of StatementFactory.create, along with the
        // HTTP method and the inherited client. execute suspends until the HTTP response is back.
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        // Metrics are logged for each raw response before any check, with null in place of the
        // envelope because nothing has been decoded yet.
        logMetrics(response, null)

        // If throwApiError throws, the body is never read and no envelope-level metrics are
        // logged.
        throwApiError(response)

        // typeOf keeps the HAResponse argument of GenericResponse. typeInfoImpl then packs the
        // Java type, the raw class and the KType, so the converter decodes the nested payload and
        // not just the bare envelope class.
        val responseType = typeOf<GenericResponse<HAResponse>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HAResponse>

        // An HTTP-level success can still carry a failing envelope. In that case logMetrics runs a
        // second time, now with the decoded envelope, and the envelope's responseCode and
        // responseStatus are carried in the CodedException.
        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        // A successful envelope with no responseData is turned into EmptyBodyException, so this
        // method never returns null.
        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Visible only within the module. Wraps the given room assignments in an
     * AssignDeviceRoomRequest, sends them with PUT and returns the AssignDeviceRoomData payload.
     * The list is wrapped as given, so an empty list is still sent as a request.
     */
    internal suspend fun assignDeviceRoom(data: List<DeviceRoom>): Any {
        val config = getConfig("assign_device_room_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        // The wrapper is built before the token header is added; both steps only change the
        // builder, which is not sent until StatementFactory runs.
        val request = AssignDeviceRoomRequest(data)
        addTokenHeader(req.headers)
        if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<AssignDeviceRoomRequest>()
            BodyTypes.assign(AssignDeviceRoomRequest::class.java, bodyType.javaType, bodyType, req)
        }
        // PUT rather than POST; the rest of the pipeline matches addNotificationNumber.
        val response = StatementFactory.create(req, HttpMethod.Put, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<AssignDeviceRoomData>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<AssignDeviceRoomData>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Follows addNotificationNumber step for step, including sending EmptyContent for a null
     * request, but uses DELETE carrying a body and reads its own endpoint key.
     */
    suspend fun deleteNotificationNumber(request: NotificationMobileNumberRequest?): Any {
        val config = getConfig("notification_delete_number_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        if (request == null) {
            req.body = EmptyBody2
            val bodyType = typeOf<NotificationMobileNumberRequest>()
            BodyTypes.assign(NotificationMobileNumberRequest::class.java, bodyType.javaType, bodyType, req)
        } else if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<NotificationMobileNumberRequest>()
            BodyTypes.assign(NotificationMobileNumberRequest::class.java, bodyType.javaType, bodyType, req)
        }
        // The request body goes out with the DELETE, so the server receives the full number
        // request and not just a path.
        val response = StatementFactory.create(req, HttpMethod.Delete, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<HAResponse>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HAResponse>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Fetches boot-up data with GET. Only the auth and no-cache headers are applied;
     * addTokenHeader is not called here, so no hatoken header is sent.
     */
    suspend fun getBootUp(): Any {
        val config = getConfig("mo_bootup_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        // Every GET in this class calls setNoCacheHeaders, and no other method does.
        WifiSessionHelper.setNoCacheHeaders(req)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        // The payload type here is HABootUpData; the envelope checks are the same as in
        // addNotificationNumber.
        val responseType = typeOf<GenericResponse<HABootUpData>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HABootUpData>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Reports a setup state string with PUT and returns nothing. The account id comes from the
     * current session. No hatoken header is added here, only the configured auth.
     */
    suspend fun setupState(state: String) {
        val config = getConfig("setup_state_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        // sessionState.value is cast to a nullable CrspSessionData, so a null session gives null
        // here rather than a cast failure. A non-null value of another type would still throw
        // ClassCastException.
        val accountId =
            (CrspManager.sessionState.value as CrspSessionData?)?.accountId
                ?: ""
        // When there is no session or no accountId, the elvis above puts an empty string in the
        // account field, and the request is still sent.
        val request = HASetupRequest(
            accountId,
            state,
        )
        if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<HASetupRequest>()
            BodyTypes.assign(HASetupRequest::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Put, req, client).execute()
        logMetrics(response, null)

        // Unit-returning calls hand the raw response to executeChecked and never decode a
        // GenericResponse, so no payload or envelope code is read here.
        executeChecked(response)
    }

    /**
     * Posts a service type together with a list of device ids, and returns the
     * EnableDeviceResponse payload.
     */
    suspend fun enableDevices(
        serviceType: HAServiceType,
        deviceIds: List<String>
    ): Any {
        val config = getConfig("enable_devices_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        // serviceType.value, not the enum constant itself, is what goes into the request.
        val request = EnableDevicesRequest(serviceType.value, deviceIds)
        addTokenHeader(req.headers)
        if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<EnableDevicesRequest>()
            BodyTypes.assign(EnableDevicesRequest::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<EnableDeviceResponse>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<EnableDeviceResponse>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Reads activity history for one device over a range at a given interval, with GET and query
     * parameters only.
     */
    suspend fun getActivityHistory(
        start: Int,
        end: Int,
        interval: Int,
        deviceId: String
    ): Any {
        val config = getConfig("get_activity_history")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        // The integer bounds travel as decimal strings. For start 100, end 200, interval 15 and
        // device "d1", the query gains begin=100, end=200, interval=15 and location=d1. The device
        // id is sent under the name location.
        req.parameter("begin", start.toString())
        req.parameter("end", end.toString())
        req.parameter("interval", interval.toString())
        req.parameter("location", deviceId)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<GetActivityHistory>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<GetActivityHistory>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Lists compatible devices with GET. Like getBootUp, it sends no hatoken header.
     */
    suspend fun getCompatibleDevices(): Any {
        val config = getConfig("compatible_devices_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<CompatibleDevicesInfo>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<CompatibleDevicesInfo>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Fetches the configured devices with the hatoken header and decodes them as HAEnableDevices,
     * the type name also used for enabling.
     */
    suspend fun getConfiguredDevices(): Any {
        val config = getConfig("get_configured_devices_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<HAEnableDevices>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HAEnableDevices>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Fetches live activity data for one view with GET.
     */
    suspend fun getLiveActivity(view: ActivityDataViewType): Any {
        val config = getConfig("get_live_activity")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        // The view enum is sent by its value, not by its name, in the view query parameter.
        req.parameter("view", view.value)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<GetLiveActivity>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<GetLiveActivity>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Reads the motion-sensing flag as an HAResponse, the same model that
     * updateMotionSensingStatus sends as its request body.
     */
    suspend fun getMotionSensingStatus(): Any {
        val config = getConfig("get_motion_sensing_status_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<HAResponse>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HAResponse>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Fetches notification details with GET and the hatoken header, returning the
     * NotificationDetails payload.
     */
    suspend fun getNotificationDetails(): Any {
        val config = getConfig("notification_details_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<NotificationDetails>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<NotificationDetails>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Requests one page of notification logs. The caller's begin, end and page number are passed
     * through, and the event filter is optional.
     */
    suspend fun getNotificationLogs(request: LogPaginationRequest): Any {
        val config = getConfig("get_notification_logs_v2")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        // Ktor's parameter skips null values, so if any of these request fields is null, that key
        // is simply left out of the query.
        req.parameter("begin", request.beginTime)
        req.parameter("end", request.endTime)
        req.parameter("pageNumber", request.pageNumber)
        // The page size never comes from the request object. For pageNumber 3, the query carries
        // pageNumber=3 and pageSize=50.
        req.parameter("pageSize", 50)
        // A null eventType also leaves the filter out, so only a concrete type other than UNKNOWN
        // adds the eventType parameter, sent by its value.
        val eventType = request.eventType
        // UNKNOWN means no event filter
        if (eventType != null && eventType != HALogEventType.UNKNOWN) {
            req.parameter("eventType", eventType.value)
        }
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        // The payload type is HALog, which comes from the shared model package rather than the
        // altaza response models.
        val responseType = typeOf<GenericResponse<HALog>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HALog>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Fetches the notification opt-in status as NotificationStatusInfo with GET.
     */
    suspend fun getNotificationStatus(): Any {
        val config = getConfig("get_notification_status")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<NotificationStatusInfo>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<NotificationStatusInfo>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Fetches the current schedules as GetSchedules. Its schedule entries use the same element
     * type that updateSchedules sends back.
     */
    suspend fun getSchedules(): Any {
        val config = getConfig("get_schedules")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<GetSchedules>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<GetSchedules>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Reads the sensitivity level as SensitivityData. The matching write is setSensitivityLevel,
     * which wraps a SensitivityInfo.
     */
    suspend fun getSensitivityLevel(): Any {
        val config = getConfig("get_sensitivity_level_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<SensitivityData>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<SensitivityData>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Lists compatible devices scoped to the user. Unlike getCompatibleDevices, it adds the
     * hatoken header.
     */
    suspend fun getUserCompatibleDevices(): Any {
        val config = getConfig("user_compatible_devices_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<UserCompatibleDevicesInfo>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<UserCompatibleDevicesInfo>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Fetches week-at-a-glance data for the chosen view with GET.
     */
    suspend fun getWeekAtGlance(view: WeekAtGlanceDataType): Any {
        val config = getConfig("week_at_glance")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        WifiSessionHelper.setNoCacheHeaders(req)
        addTokenHeader(req.headers)
        // The parameter is added after the token header here, the reverse of getLiveActivity. Both
        // only change the builder before it is executed.
        req.parameter("view", view.value)
        val response = StatementFactory.create(req, HttpMethod.Get, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<WeekAtGlance>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<WeekAtGlance>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Sends DELETE to the same endpoint key that setSilenceOption posts to. The request carries
     * the event type's toString() inside an HAResumeSilencedNotification.
     */
    suspend fun resumeSilencedNotification(eventToResume: HAResumableEventType) {
        val config = getConfig("set_silence_option_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        // toString() is used on the event type here, whereas getNotificationLogs sends
        // eventType.value; the two can differ if the enum overrides either.
        val hAResumeSilencedNotification = HAResumeSilencedNotification(eventToResume.toString())
        if ((hAResumeSilencedNotification as Any) is BodyMarker) {
            req.body = hAResumeSilencedNotification
            req.bodyType = null
        } else {
            req.body = hAResumeSilencedNotification
            val bodyType = typeOf<HAResumeSilencedNotification>()
            BodyTypes.assign(HAResumeSilencedNotification::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Delete, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        // This Unit method still decodes a full envelope, with Unit as its payload type, so
        // envelope failures raise CodedException as in the data-returning calls.
        val responseType = typeOf<GenericResponse<Unit>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<Unit>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        // The value is discarded. The elvis only turns a missing payload into EmptyBodyException,
        // so a successful envelope without responseData still fails this call.
        apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Sends a caller-built status request with PUT and returns HAResponse. The body handling is
     * the same three-way choice as addNotificationNumber, including EmptyContent for a null
     * request.
     */
    suspend fun updateNotificationStatus(request: NotificationStatusUpdateRequest?): Any {
        val config = getConfig("notification_status_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        if (request == null) {
            req.body = EmptyBody2
            val bodyType = typeOf<NotificationStatusUpdateRequest>()
            BodyTypes.assign(NotificationStatusUpdateRequest::class.java, bodyType.javaType, bodyType, req)
        } else if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<NotificationStatusUpdateRequest>()
            BodyTypes.assign(NotificationStatusUpdateRequest::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Put, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<HAResponse>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HAResponse>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Wraps the sensitivity info as engineMsg in a SensitivityRequest, sends it with PUT and
     * checks the result only through executeChecked.
     */
    suspend fun setSensitivityLevel(data: SensitivityInfo) {
        val config = getConfig("set_sensitivity_level_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        val request = SensitivityRequest(engineMsg = data)
        addTokenHeader(req.headers)
        if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<SensitivityRequest>()
            BodyTypes.assign(SensitivityRequest::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Put, req, client).execute()
        logMetrics(response, null)

        executeChecked(response)
    }

    /**
     * Posts a silence duration that always targets MOTION_DETECTED events. The duration is passed
     * through unchanged, with no range check here.
     */
    suspend fun setSilenceOption(duration: Int) {
        val config = getConfig("set_silence_option_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        // The event type goes in by its toString() form, matching resumeSilencedNotification.
        val hASilenceOption = HASilenceOption(duration, HALogEventType.MOTION_DETECTED.toString())
        if ((hASilenceOption as Any) is BodyMarker) {
            req.body = hASilenceOption
            req.bodyType = null
        } else {
            req.body = hASilenceOption
            val bodyType = typeOf<HASilenceOption>()
            BodyTypes.assign(HASilenceOption::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        logMetrics(response, null)

        executeChecked(response)
    }

    /**
     * Posts with no body at all; the only input is the device id in the query.
     */
    suspend fun simulateFallEvent(deviceId: String?) {
        val config = getConfig("simulate_fall_event_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        // Ktor's parameter ignores null, so a null deviceId sends the POST without a deviceId key.
        req.parameter("deviceId", deviceId)
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        logMetrics(response, null)

        executeChecked(response)
    }

    /**
     * Posts the heartbeat duration wrapped in a StartActivityHearbeatRequest and returns nothing.
     */
    suspend fun startActivityHeartbeat(duration: Int) {
        val config = getConfig("start_activity_heartbeat")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        val request = StartActivityHearbeatRequest(duration)
        if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<StartActivityHearbeatRequest>()
            BodyTypes.assign(StartActivityHearbeatRequest::class.java, bodyType.javaType, bodyType, req)
        }
        // Here the token header is set after the body is attached; both only change the builder
        // before the single execute call below.
        addTokenHeader(req.headers)
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        logMetrics(response, null)

        executeChecked(response)
    }

    /**
     * Posts the new motion-sensing flag. The request body is an HAResponse, the same model that
     * getMotionSensingStatus decodes.
     */
    suspend fun updateMotionSensingStatus(isMotionSensing: Boolean) {
        val config = getConfig("update_motion_sensing_status_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        // The local response2 is the outgoing body. It is separate from the HTTP response declared
        // below.
        val response2 = HAResponse(isMotionSensing)
        if ((response2 as Any) is BodyMarker) {
            req.body = response2
            req.bodyType = null
        } else {
            req.body = response2
            val bodyType = typeOf<HAResponse>()
            BodyTypes.assign(HAResponse::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        logMetrics(response, null)

        executeChecked(response)
    }

    /**
     * Sends the opt-in flag with PUT, wrapped in UpdateNotificationStatusRequest. This differs
     * from updateNotificationStatus, which takes a caller-built request and returns the payload.
     */
    suspend fun setNotificationStatus(isOptIn: Boolean) {
        val config = getConfig("update_notification_status")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        val request = UpdateNotificationStatusRequest(isOptIn)
        addTokenHeader(req.headers)
        if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<UpdateNotificationStatusRequest>()
            BodyTypes.assign(UpdateNotificationStatusRequest::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Put, req, client).execute()
        logMetrics(response, null)

        executeChecked(response)
    }

    /**
     * Posts the full schedule list under a fixed type. Null entries in the list are passed through
     * as given.
     */
    suspend fun updateSchedules(schedules: List<GetSchedulesScheduleData?>) {
        val config = getConfig("update_schedules")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        // The request is built with its no-argument constructor and then filled in, so both fields
        // are set before the body choice below reads it.
        val request = UpdateSchedulesRequest()
        // The type is the same literal on every call; callers cannot choose it.
        request.type = "softSecurity"
        request.schedules = schedules
        addTokenHeader(req.headers)
        if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<UpdateSchedulesRequest>()
            BodyTypes.assign(UpdateSchedulesRequest::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        logMetrics(response, null)

        executeChecked(response)
    }

    /**
     * Sends a caller-built text-notification update with PUT. A null request falls back to
     * EmptyContent, and the decoded HAResponse payload is returned.
     */
    suspend fun updateTextNotification(request: UpdateTextNotification?): Any {
        val config = getConfig("update_text_notification_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        if (request == null) {
            req.body = EmptyBody2
            val bodyType = typeOf<UpdateTextNotification>()
            BodyTypes.assign(UpdateTextNotification::class.java, bodyType.javaType, bodyType, req)
        } else if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<UpdateTextNotification>()
            BodyTypes.assign(UpdateTextNotification::class.java, bodyType.javaType, bodyType, req)
        }
        val response = StatementFactory.create(req, HttpMethod.Put, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<HAResponse>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HAResponse>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /**
     * Posts a number-validation request and returns HAResponse. The three-way body handling
     * matches addNotificationNumber, but this method uses its own endpoint key.
     */
    suspend fun validateNotificationNumber(request: NotificationValidateMobileNumber?): Any {
        val config = getConfig("notification_validate_number_api")
        val req = RequestBuilder()
        HeaderUtil.addAuth(req.url, config)
        addTokenHeader(req.headers)
        if (request == null) {
            req.body = EmptyBody2
            val bodyType = typeOf<NotificationValidateMobileNumber>()
            BodyTypes.assign(NotificationValidateMobileNumber::class.java, bodyType.javaType, bodyType, req)
        } else if ((request as Any) is BodyMarker) {
            req.body = request
            req.bodyType = null
        } else {
            req.body = request
            val bodyType = typeOf<NotificationValidateMobileNumber>()
            BodyTypes.assign(NotificationValidateMobileNumber::class.java, bodyType.javaType, bodyType, req)
        }
        // POST here, where the add call is also POST and the delete call uses DELETE, all with the
        // same null-to-EmptyContent fallback.
        val response = StatementFactory.create(req, HttpMethod.Post, req, client).execute()
        logMetrics(response, null)

        throwApiError(response)

        val responseType = typeOf<GenericResponse<HAResponse>>()
        @Suppress("UNCHECKED_CAST")
        val apiResponse =
            response.call.bodyNullable(typeInfoImpl(responseType.javaType, GenericResponse::class, responseType))
                as GenericResponse<HAResponse>

        if (!ResponseCodes.isSuccess(apiResponse)) {
            logMetrics(response, apiResponse)
            throw CodedException(
                apiResponse.responseCode,
                apiResponse.responseStatus,
            )
        }

        return apiResponse.responseData ?: throw EmptyBodyException()
    }

    /** The endpoint of [key] from the motion sensing configuration. */
    private suspend fun getConfig(key: String): String = fetchByKind(key)

    companion object {
        /** Sets the "hatoken" header from the session, falling back to the stored token. */
        @JvmStatic
        fun addTokenHeader(headers: HeadersBuilder) {
            // The live session token wins. The stored ha_token from LazyHolder is read only when
            // there is no session or the session's haToken is null.
            val sessionData =
                CrspManager.sessionState.value as CrspSessionData?
            val haToken = sessionData?.haToken
                ?: LazyHolder.getInstance().get("ha_token")
            // set replaces any earlier hatoken value rather than adding a second one. If both
            // sources are null, toString() yields the text "null", and that text is sent as the
            // header.
            headers.set("hatoken", haToken.toString())
        }
    }
}
