/*
 * Wraps the home awareness endpoints in suspend functions that each return a Response instead of
 * throwing. Each method picks a data source through one of several accessors (api, getApiService,
 * ApiProvider, provide, invokeApi), runs the call inside runCatching, passes the captured Result
 * to k9_2.v, and logs how many milliseconds the call took under a fixed call name. The set calls
 * (notification status, schedules, sensitivity and silence option) also wait a configured number
 * of seconds inside the timed block. The two menu calls decode a fixed JSON response, and they try
 * a second time after switching to NetworkMode.OOH when the first attempt fails on the in-home
 * network. The only state the methods share is the logger field, which the fallback paths and
 * enableDevices use.
 */
package app.almetec

import apilog.ApiLog
import app.api.ApiClientBase
import app.api.HaApi
import app.dashboard.state.Response
import app.logging.LoggerFactory
import cache.CacheSupport
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import kotlin.time.TimeSource
import logging3.Logger2
import app.camera.SharedHelpers
import app.config2.ConfigManager
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import kotlinx.coroutines.delay
import logging.AppLog
import app.continuation.AltaZaApi as HomeAwarenessService
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import app.api.ApiProvider
import app.json.JsonCodec
import app.logs.LogUtils
import app.monitor.ApiMonitor
import kotlin.time.measureTime
import logging.ApiLogging
import telemetry.LogPaginationRequest
import app.benchmark.benchmarkConfig
import app.continuation.AltaZaApi as ContinuationAltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationStatusUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import kotlin.time.TimeSource.Monotonic.ValueTimeMark
import app.config2.CrspManager
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationMobileNumberRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationValidateMobileNumber
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.SensitivityInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.UpdateTextNotification
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.CompatibleDevicesInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HABootUpData
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState
import com.pelvatix.vz_crsp_sdk_lib.model.HAServiceType

/**
 * Hands the base class a continuation AltaZaApi client built on CacheSupport's shared HTTP client,
 * and implements HaApi through the overrides below.
 */
class AltaZaApi : ApiClientBase(
    app.continuation.AltaZaApi(CacheSupport.getHttpClient(), androidx.compose.ui.node.j1_2(3))
),
    HaApi {

    @JvmField
    val logger: Logger2 = Logger2().also { it.delegate = LoggerFactory.getLogger("HARepositoryImpl") }

    /**
     * lightLevel is forwarded unchanged. A thrown exception is captured by runCatching, so the
     * caller always gets a Response back, whether the call succeeded or failed.
     */
    override suspend fun simulateFallEvent(lightLevel: String): Response<*> {
        val apiName = "simulate_fall_event_api"
        val client = api
        // A monotonic mark is not moved by wall-clock changes, so the logged duration cannot go
        // negative or jump. The mark is read after k9_2.v returns, so the logged time covers both
        // the call and that step.
        val mark = TimeSource.Monotonic.markNow()
        val result = runCatching { client.simulateFallEvent(lightLevel) }
        // Turns the call outcome (success or failure) into a Response
        val response: Response<*>? = k9_2.v(result)
        val elapsedMs = mark.elapsedNow().inWholeMilliseconds
        ApiLog.logger.info("$apiName Api took $elapsedMs millisecond(s) to complete!")
        response!!.isSuccess()
        return response
    }


    /**
     * Follows the same steps as simulateFallEvent. activityLevel is passed on as given, with no
     * range check here.
     */
    override suspend fun startActivityHeartbeat(activityLevel: Int): Response<*> {
        val apiName = "ha-start-activity-heartbeat"
        val client = api
        val mark = TimeSource.Monotonic.markNow()
        val result = runCatching { client.startActivityHeartbeat(activityLevel) }
        // Turns the call outcome (success or failure) into a Response
        val response: Response<*>? = k9_2.v(result)
        val elapsedMs = mark.elapsedNow().inWholeMilliseconds
        ApiLog.logger.info("$apiName Api took $elapsedMs millisecond(s) to complete!")
        response!!.isSuccess()
        return response
    }

    /**
     * Follows the same steps as simulateFallEvent. The enabled flag is sent as is, and the
     * duration is logged under "ha-update_motion_sensing_status".
     */
    override suspend fun updateMotionSensingStatus(enabled: Boolean): Response<*> {
        val apiName = "ha-update_motion_sensing_status"
        val client = api
        val mark = TimeSource.Monotonic.markNow()
        val result = runCatching { client.updateMotionSensingStatus(enabled) }
        // Turns the call outcome (success or failure) into a Response
        val response: Response<*>? = k9_2.v(result)
        val elapsedMs = mark.elapsedNow().inWholeMilliseconds
        ApiLog.logger.info("$apiName Api took $elapsedMs millisecond(s) to complete!")
        response!!.isSuccess()
        return response
    }

    // Home awareness calls. Each request runs against the default API service, then waits for the
    // configured number of seconds, and logs how long the whole call took. A failed in-home call
    // may be repeated through the out-of-home (OOH) service.
    suspend fun requestNotificationStatus(setName: Boolean): Response<*> {
        // The same caller name labels both the in-home and the OOH timing lines, so one search
        // finds both attempts.
        val caller = "ha-update-notification-status"
        val service = getApiService()
        var response: Response<*>? = null
        val start = TimeSource.Monotonic.markNow()
        // The OOH recovery below is switched off for this call.
        val recoverWithOoh = false
        // The cast to HomeAwarenessService runs inside runCatching, so a service of another type
        // ends up as a failed Response rather than an exception. The delay comes after the call in
        // the same block, so it only runs when the call returned.
        response = k9_2.v(runCatching {
            (service as HomeAwarenessService).setNotificationStatus(setName)
            // getPostApiDelay is read as seconds and converted to milliseconds. For example, 2
            // becomes 2000 ms. The delay is inside the timed span, so a 300 ms call with a 2 s
            // delay logs about 2300 ms.
            delay(ConfigManager.getPostApiDelay().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${start.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val result = response!!
        // Returns right away on success, when OOH recovery is off, or when the failure carries no
        // throwable. Only a failure that has a throwable, with recovery on, goes on to the network
        // check.
        if (result.isSuccess() || !recoverWithOoh || result.getThrowable() == null) {
            return result
        }
        logger?.warn(" Exception - ${result.getThrowable()?.stackTraceToString()}")
        // The OOH attempt is only made from the in-home network. Elsewhere, the failed in-home
        // Response goes back to the caller unchanged.
        if (!SharedHelpers.isInHomeNetwork()) {
            return result
        }
        logger?.warn("$caller IH API failed. recovering with OOH API")
        // The same request is sent through the OOH service. It gets its own time mark, so the
        // second log line shows only the OOH attempt and its delay.
        val oohService = getApiService(NetworkMode.OOH)
        var oohResponse: Response<*>? = null
        val oohStart = TimeSource.Monotonic.markNow()
        oohResponse = k9_2.v(runCatching {
            (oohService as HomeAwarenessService).setNotificationStatus(setName)
            delay(ConfigManager.getPostApiDelay().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${oohStart.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        // The OOH result is returned in place of the first failure, even when it has also failed.
        return oohResponse!!
    }

    /**
     * Follows the same in-home call, delay and recovery steps as requestNotificationStatus. The
     * schedule list is forwarded as given, so an empty list is sent as an empty update.
     */
    suspend fun requestUpdateSchedules(scheduleList: List<Schedules>): Response<*> {
        val caller = "ha-update-schedules"
        val service = getApiService()
        var response: Response<*>? = null
        val start = TimeSource.Monotonic.markNow()
        // The OOH recovery below is switched off for this call.
        val recoverWithOoh = false
        response = k9_2.v(runCatching {
            (service as HomeAwarenessService).updateSchedules(scheduleList)
            delay(ConfigManager.getPostApiDelay().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${start.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val result = response!!
        // This condition is the same three-way early return as in requestNotificationStatus. With
        // recoverWithOoh false, the method returns here.
        if (result.isSuccess() || !recoverWithOoh || result.getThrowable() == null) {
            return result
        }
        logger?.warn(" Exception - ${result.getThrowable()?.stackTraceToString()}")
        if (!SharedHelpers.isInHomeNetwork()) {
            return result
        }
        logger?.warn("$caller IH API failed. recovering with OOH API")
        val oohService = getApiService(NetworkMode.OOH)
        var oohResponse: Response<*>? = null
        val oohStart = TimeSource.Monotonic.markNow()
        oohResponse = k9_2.v(runCatching {
            (oohService as HomeAwarenessService).updateSchedules(scheduleList)
            delay(ConfigManager.getPostApiDelay().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${oohStart.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        return oohResponse!!
    }

    // Home awareness API client. Each call is timed and logged, and the settings menu
    // falls back to the out-of-home API when the in-home call fails.
    override suspend fun getAltaZaSettingsMenu(): Response<SettingsMenu> {
        val functionName = "getAltaZaSettingsMenu"
        ApiProvider.provideApi(api = this)
        var result: Response<SettingsMenu>? = null
        // measureTime runs the block once, inline, before returning. That is why result can be
        // assigned inside it and read with !! right after.
        val timeTaken = measureTime {
            // The settings menu is served from a fixed response.
            result = k9_2.v(runCatching {
                // The menu comes from a fixed string decoded with the shared JsonCodec, so no
                // network request is made. A decode error is captured by runCatching and returned
                // as a failed Response.
                JsonCodec.shared.decode(
                    SettingsMenu.serializer(),
                    "{\"responseCode\":0,\"responseStatus\":\"success\",\"menuList\":[{\"displayId\":1,\"menuName\":\"Motion sensing\",\"toggleSwitch\":\"ON\"},{\"displayId\":2,\"menuName\":\"Devices\"},{\"displayId\":6,\"menuName\":\"Notifications\"},{\"displayId\":7,\"menuName\":\"Accessibility\"},{\"displayId\":8,\"menuName\":\"Manage my plan\"}]}"
                )
            })
        }
        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )
        val functionResponse = result!!

        // A success, or a failure without a throwable, is returned as is. Only a failure with a
        // throwable is logged and may be retried.
        return if (functionResponse.isSuccess() || functionResponse.getThrowable() == null) {
            functionResponse
        } else {
            logger?.let {
                LogUtils.logException(
                    " Exception - ",
                    functionResponse.getThrowable()?.stackTraceToString(),
                    it
                )
            }
            // The second attempt is only made on the in-home network. Elsewhere, the logged
            // failure is returned.
            if (SharedHelpers.isInHomeNetwork()) {
                logger?.let {
                    HaLogging.logMessage(
                        functionName,
                        " IH API failed. recovering with OOH API",
                        it
                    )
                }
                // The stack trace is written a second time through HaLogging, with ", " as the
                // separator between the function name and the details.
                HaLogging.logErrorDetails(
                    functionName,
                    ", ",
                    functionResponse.getThrowable()?.stackTraceToString()
                )
                // Switches to the OOH mode before the second decode. The same fixed string is
                // decoded again.
                apiFor(NetworkMode.OOH)
                var oohResult: Response<SettingsMenu>? = null
                // Timed separately, so the second log line reports only the OOH attempt.
                val oohTimeTaken = measureTime {
                    oohResult = k9_2.v(runCatching {
                        JsonCodec.shared.decode(
                            SettingsMenu.serializer(),
                            "{\"responseCode\":0,\"responseStatus\":\"success\",\"menuList\":[{\"displayId\":1,\"menuName\":\"Motion sensing\",\"toggleSwitch\":\"ON\"},{\"displayId\":2,\"menuName\":\"Devices\"},{\"displayId\":6,\"menuName\":\"Notifications\"},{\"displayId\":7,\"menuName\":\"Accessibility\"},{\"displayId\":8,\"menuName\":\"Manage my plan\"}]}"
                        )
                    })
                }

                ApiMonitor.logger.info(
                    "$functionName Api took ${oohTimeTaken.inWholeMilliseconds} millisecond(s) to complete!"
                )

                // The OOH result replaces the in-home failure, whether or not it succeeded.
                oohResult!!
            } else {
                functionResponse
            }
        }
    }

    override suspend fun getLiveActivity(
        viewType: ActivityDataViewType
    ): Response<GetLiveActivity> {
        val functionName = "ha-get-live-activity"
        // The client comes from ApiProvider.provideApi, given this instance. The cast to
        // GetLiveActivity runs inside runCatching, so a response of another type becomes a failed
        // Response.
        val altaZaApi = ApiProvider.provideApi(api = this)
        var result: Response<GetLiveActivity>? = null
        val timeTaken = measureTime {
            result = k9_2.v(runCatching {
                altaZaApi.getLiveActivity(
                    view = viewType
                ) as GetLiveActivity
            })
        }

        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )

        // There is no OOH fallback here. A failure reaches the caller as a Response rather than an
        // exception.
        return result!!
    }

    /**
     * Same pattern as getLiveActivity, with no parameters, the result cast to HAResponse, and the
     * duration logged under "ha-get_motion_sensing_status".
     */
    override suspend fun getMotionSensingStatus(): Response<HAResponse> {
        val functionName = "ha-get_motion_sensing_status"
        val altaZaApi = ApiProvider.provideApi(api = this)
        var result: Response<HAResponse>? = null
        val timeTaken = measureTime {
            result = k9_2.v(runCatching {
                altaZaApi.getMotionSensingStatus() as HAResponse
            })
        }

        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )

        return result!!
    }

    /**
     * Same pattern as getLiveActivity. The result is cast to NotificationDetails, and a mismatch
     * is captured as a failure.
     */
    override suspend fun getNotificationDetails(): Response<NotificationDetails> {
        val functionName = "ha-get-notification-details"
        val altaZaApi = ApiProvider.provideApi(api = this)
        var result: Response<NotificationDetails>? = null
        val timeTaken = measureTime {
            result = k9_2.v(runCatching {
                altaZaApi.getNotificationDetails() as NotificationDetails
            })
        }

        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )

        return result!!
    }

    // Fetch calls that wrap the home awareness endpoints, each timed and logged.
        override suspend fun fetchNotificationLogsByPageCount(request: LogPaginationRequest): Response<*> {

            val name = "ha-get-notification-logs-by-page-count"
            // This group reaches the endpoints through ApiProvider.getHaApi with this instance,
            // and logs through ApiLogging.benchmarkConfig instead of ApiLog.
            val apiProvider = ApiProvider.getHaApi(this)
            val startTime = TimeSource.Monotonic.markNow()
            val response: Response<*>? = k9_2.v(runCatching {
                // The pagination request is forwarded unchanged. Page bounds are not checked here.
                apiProvider.getNotificationLogs(request)
            })
            val apiTime = startTime.elapsedNow().inWholeMilliseconds
            ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
            response!!.isSuccess()
            return response


        }

    /**
     * Same steps as fetchNotificationLogsByPageCount, with no request argument, logged under
     * "ha-get-notification-status".
     */
    override suspend fun fetchNotificationStatus(): Response<*> {

        val name = "ha-get-notification-status"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response<*>? = k9_2.v(runCatching {
            apiProvider.getNotificationStatus()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.isSuccess()
        return response


    }

    /**
     * Same steps as fetchNotificationLogsByPageCount. The schedules are returned in an untyped
     * Response.
     */
    override suspend fun fetchSchedules(): Response<*> {

        val name = "ha-get-schedules"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response<*>? = k9_2.v(runCatching {
            apiProvider.getSchedules()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.isSuccess()
        return response


    }

    /**
     * Same steps as fetchNotificationLogsByPageCount, reading the sensitivity level without
     * sending any value.
     */
    override suspend fun fetchSensitivityLevel(): Response<*> {

        val name = "ha-get-sensitivity-level"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response<*>? = k9_2.v(runCatching {
            apiProvider.getSensitivityLevel()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.isSuccess()
        return response


    }

    /**
     * Same steps as fetchNotificationLogsByPageCount, logged under "ha-user-compatible-devices".
     */
    override suspend fun fetchUserCompatibleDevices(): Response<*> {

        val name = "ha-user-compatible-devices"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response<*>? = k9_2.v(runCatching {
            apiProvider.getUserCompatibleDevices()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.isSuccess()
        return response


    }

    // Home Awareness API calls: fetching the week-at-glance data, resuming a silenced option and
    // updating notification status. Each call is timed and its duration logged.
    override suspend fun getWeekAtGlance(
        weekAtGlanceDataType: WeekAtGlanceDataType?,
    ): Response<WeekAtGlance> {
        val tag = "ha-week-at-glance"
        // The cast runs before runCatching. If provide() returns another type, the
        // ClassCastException reaches the caller instead of becoming a failed Response.
        val api = provide() as ContinuationAltaZaApi

        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        // The receiver form of runCatching resolves getWeekAtGlance on api. A null
        // weekAtGlanceDataType makes the !! throw inside the block, so it comes back as a failed
        // Response.
        val response = k9_2.v(api.runCatching {
            getWeekAtGlance(view = weekAtGlanceDataType!!) as WeekAtGlance
        })

        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        response.isSuccess()

        return response
    }

    override suspend fun resumeSilencedOption(
        event: HAResumableEventType,
    ): Response<Unit> {
        // Same steps as getWeekAtGlance. The event is forwarded as eventToResume, and the Response
        // carries Unit, so only success or failure matters.
        val tag = "ha-resume-silenced-option"
        val api = provide() as ContinuationAltaZaApi

        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        val response = k9_2.v(api.runCatching {
            resumeSilencedNotification(eventToResume = event)
        })

        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        response.isSuccess()

        return response
    }

    /**
     * Unlike requestNotificationStatus, this takes a full request object, uses provide(), and has
     * no post-call delay and no OOH path.
     */
    override suspend fun setNotificationStatus(
        notificationStatusUpdateRequest: NotificationStatusUpdateRequest,
    ): Response<HAResponse> {
        val tag = "ha-set-notification-status"
        val api = provide() as ContinuationAltaZaApi

        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        val response = k9_2.v(api.runCatching {
            updateNotificationStatus(
                request = notificationStatusUpdateRequest,
            ) as HAResponse
        })

        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        response.isSuccess()

        return response
    }

    // The calls below stood in the other pieces of this class (altaza/AltaZaApi.kt and
    // sn/AltaZaApi.kt); they reach the data source and log their timings like the ones above.

    suspend fun getActivityHistory(
        page: Int,
        pageSize: Int,
        offset: Int,
        date: String
    ): Response<GetActivityHistory> {
        val apiName = "ha-get-activity-history"
        val gateway = provide()
        val mark = TimeSource.Monotonic.markNow()
        // A failed call is captured here and handed to k9_2.v instead of propagating.
        val result = runCatching {
            // The four arguments are passed in the order page, pageSize, offset, date, with no
            // range or format checks. A mismatched result type is captured by runCatching.
            gateway.getActivityHistory(page, pageSize, offset, date) as GetActivityHistory
        }
        val response = k9_2.v(result)
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        response.isSuccess()
        return response
    }

    /**
     * internal limits callers to the same module. The steps are otherwise the same as
     * getActivityHistory.
     */
    internal suspend fun getCompatibleDevices(): Response<CompatibleDevicesInfo> {
        val apiName = "ha-compatible-devices"
        val gateway = provide()
        val mark = TimeSource.Monotonic.markNow()
        val result = runCatching { gateway.getCompatibleDevices() as CompatibleDevicesInfo }
        val response = k9_2.v(result)
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        response.isSuccess()
        return response
    }

    suspend fun getEnableDevices(): Response<HAEnableDevices> {
        val apiName = "ha-get-enable-devices"
        val gateway = provide()
        val mark = TimeSource.Monotonic.markNow()
        // Reads the configured devices and casts them to HAEnableDevices. The duration is logged
        // under "ha-get-enable-devices".
        val result = runCatching { gateway.getConfiguredDevices() as HAEnableDevices }
        val response = k9_2.v(result)
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        response.isSuccess()
        return response
    }

    suspend fun getNotificationsMenu(): Response<SettingsMenu> {
        val apiName = "getAltaZaNotificationsMenu"
        val mark = TimeSource.Monotonic.markNow()
        // The notifications menu is served from a fixed response.
        val response = k9_2.v(runCatching {
            JsonCodec.shared.decode(
                SettingsMenu.serializer(),
                "{\"responseCode\":0,\"responseStatus\":\"success\",\"menuList\":[{\"displayId\":1,\"menuName\":\"Notification schedules\"},{\"displayId\":2,\"menuName\":\"Notifications sensitivity level\"},{\"displayId\":3,\"menuName\":\"Notification type\",\"notificationType\":\"App\"}]}"
            )
        })
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        // A success, or a failure without a throwable, is returned straight away.
        if (response.isSuccess() || response.getThrowable() == null) {
            return response
        }
        logger?.let { LogUtils.logException(" Exception - ", response.getThrowable()?.stackTraceToString(), it) }
        // Outside the in-home network, the logged failure is returned without a second attempt.
        if (!SharedHelpers.isInHomeNetwork()) {
            return response
        }
        logger?.let { HaLogging.logMessage(apiName, " IH API failed. recovering with OOH API", it) }
        HaLogging.logErrorDetails(apiName, ", ", response.getThrowable()?.stackTraceToString())
        // Switches to the OOH mode, then decodes the same fixed string under a new time mark.
        apiFor(NetworkMode.OOH)
        val oohMark = TimeSource.Monotonic.markNow()
        val oohResponse = k9_2.v(runCatching {
            JsonCodec.shared.decode(
                SettingsMenu.serializer(),
                "{\"responseCode\":0,\"responseStatus\":\"success\",\"menuList\":[{\"displayId\":1,\"menuName\":\"Notification schedules\"},{\"displayId\":2,\"menuName\":\"Notifications sensitivity level\"},{\"displayId\":3,\"menuName\":\"Notification type\",\"notificationType\":\"App\"}]}"
            )
        })
        ApiLog.logger.info("$apiName Api took ${oohMark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        // The second result is returned in place of the first failure.
        return oohResponse
    }

    /**
     * The request is timed and logged; the configured post-call delay runs inside the timed block,
     * so the logged time includes it.
     */
    suspend fun setSensitivityLevel(sensitivityInfo: SensitivityInfo): Response<*> {
        val func = "ha-set-sensitivity-level"
        // Uses the default service and has no OOH fallback.
        val ihApi = getApiService()
        val ihStartTime = TimeSource.Monotonic.markNow()
        val response = k9_2.v(runCatching {
            // sensitivityInfo is forwarded unchanged. If this throws, the delay below is skipped
            // and the failure is captured.
            ihApi.setSensitivityLevel(sensitivityInfo)
            delay(ConfigManager.getPostApiDelay().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$func Api took ${ihStartTime.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        // The Response carries whatever the request block produced. A failure is returned and not
        // retried.
        return response
    }

    /** Follows the same request and timing steps as setSensitivityLevel. */
    suspend fun setSilenceOption(param: Int): Response<*> {
        // The same in-home request, delay and logging as setSensitivityLevel, under
        // "ha-set-silence-option".
        val func = "ha-set-silence-option"
        val ihApi = getApiService()
        val ihStartTime = TimeSource.Monotonic.markNow()
        val response = k9_2.v(runCatching {
            // param is sent as given, with no range check here.
            ihApi.setSilenceOption(param)
            delay(ConfigManager.getPostApiDelay().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$func Api took ${ihStartTime.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        return response
    }

    suspend fun updateTextNotification(reqBody: UpdateTextNotification): Response<HAResponse> {
        // invokeApi gets the call name and a block. The cast to HAResponse is written inside that
        // block.
        return invokeApi("ha-update-text-notification") { updateTextNotification(reqBody) as HAResponse }
    }

    suspend fun validateMobileNumber(reqBody: NotificationValidateMobileNumber): Response<HAResponse> {
        // Same shape as updateTextNotification. The request body is forwarded unchanged for
        // validation.
        return invokeApi("ha-validate-mobile-no-to-notification") { validateNotificationNumber(reqBody) as HAResponse }
    }

    suspend fun addMobileNumber(reqBody: NotificationMobileNumberRequest): Response<HAResponse> {
        // Same shape as updateTextNotification, labelled "ha-add-mobile-no-to-notification".
        return invokeApi("ha-add-mobile-no-to-notification") { addNotificationNumber(reqBody) as HAResponse }
    }

    suspend fun deleteMobileNumber(reqBody: NotificationMobileNumberRequest): Response<HAResponse> {
        // Same request type as addMobileNumber, sent to the delete endpoint under its own label.
        return invokeApi("ha-delete-mobile-no-to-notification") { deleteNotificationNumber(reqBody) as HAResponse }
    }

    /** The list is handed to the data source as given; its element types are not checked here. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun assignDeviceRoom(reqBody: List<*>): Response<AssignDeviceRoomData> {
        return invokeApi("ha-assign-device-room") { assignDeviceRoom(reqBody as List<DeviceRoom>) as AssignDeviceRoomData }
    }

    /** Fetches the Home Awareness boot-up data. */
    suspend fun bootUp(): Response<HABootUpData> {
        // Also called from inside enableDevices, where its result is applied to the session.
        return invokeApi("ha-bootup") { getBootUp() as HABootUpData }
    }

    suspend fun fetchSetupState(stateId: Int): Response<Unit> {
        return invokeApi("ha-setup-state") {
            // The numeric id is sent as text. For example, 3 becomes "3".
            setupState(stateId.toString())
        }
    }

    /**
     * Enables the given devices; while Home Awareness setup is not completed,
     * the boot-up data is refreshed as part of the same call.
     */
    suspend fun enableDevices(
        serviceType: HAServiceType,
        macAddressList: List<String>
    ): Response<EnableDeviceResponse> {
        val key = "ha-enable-devices"

        val response = invokeApi(key) {
            // The enable call runs first. A throw here ends the block before any boot-up refresh.
            val enableResponse = enableDevices(serviceType, macAddressList) as EnableDeviceResponse
            // When sessionState.value is null, the safe call gives null, which is not Completed,
            // so boot-up runs. It is skipped only when the state is Completed.
            if (CrspManager.sessionState.value?.haSetUp != HASetupState.Completed) {
                // bootUp runs its own invokeApi call under "ha-bootup", nested inside this one.
                val bootUpResponse = bootUp()
                if (bootUpResponse.isSuccess()) {
                    // The boot-up data is applied to CrspManager only after isSuccess returns
                    // true.
                    CrspManager.applyHaBootUpData(bootUpResponse.getOrThrow())
                }
                // A boot-up failure is only logged. It does not change the enable result.
                bootUpResponse.getFailure()?.let {
                    logger.error("Home Awareness Bootup API Failed! $it")
                }
            }
            // The enable response is the block's result, whatever happened during boot-up.
            enableResponse
        }

        return response
    }
}
