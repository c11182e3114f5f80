package app.almetec

import apilog.ApiLog
import app.api.ApiClientBase
import app.api.HaApi
import app.dashboard.state.Response
import app.logging.LoggerFactory
import cache.CacheSupport
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import kotlin.time.TimeSource
import app.logging.Logger2
import app.camera.SharedHelpers
import app.config2.ConfigManager
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import kotlinx.coroutines.delay
import logging.AppLog
import service.HomeAwarenessService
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
import com.google.android.gms.internal.mlkit_vision_barcode.v
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationStatusUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

class AltaZaApi : ApiClientBase(
    app.continuation.AltaZaApi(CacheSupport.getHttpClient(), androidx.compose.ui.node.j1_2(3))
),
    HaApi {

    @JvmField
    val logger: Logger2 = Logger2().also { it.delegate = LoggerFactory.getLogger("HARepositoryImpl") }

    override suspend fun simulateFallEvent(lightLevel: String): Response {
        val apiName = "simulate_fall_event_api"
        val client = api
        val mark = TimeSource.Monotonic.markNow()
        // Failures from the call are captured instead of thrown, so the timing line below is
        // logged even when the request fails.
        val result = runCatching { client.simulateFallEvent(lightLevel) }
        // Turns the call outcome (success or failure) into a Response
        val response: Response? = k9_2.v(result)
        // The measured time covers both the call and the conversion into a Response.
        val elapsedMs = mark.elapsedNow().inWholeMilliseconds
        ApiLog.logger.info("$apiName Api took $elapsedMs millisecond(s) to complete!")
        // A null conversion result throws NullPointerException here, after the timing is already
        // logged. Validation runs before any caller sees the response.
        response!!.validate()
        return response
    }


    /**
     * This follows the same order as simulateFallEvent: mark, call, convert, log, validate.
     */
    override suspend fun startActivityHeartbeat(activityLevel: Int): Response {
        val apiName = "ha-start-activity-heartbeat"
        val client = api
        val mark = TimeSource.Monotonic.markNow()
        val result = runCatching { client.startActivityHeartbeat(activityLevel) }
        // Turns the call outcome (success or failure) into a Response
        val response: Response? = k9_2.v(result)
        val elapsedMs = mark.elapsedNow().inWholeMilliseconds
        ApiLog.logger.info("$apiName Api took $elapsedMs millisecond(s) to complete!")
        response!!.validate()
        return response
    }

    override suspend fun updateMotionSensingStatus(enabled: Boolean): Response {
        val apiName = "ha-update_motion_sensing_status"
        val client = api
        val mark = TimeSource.Monotonic.markNow()
        val result = runCatching { client.updateMotionSensingStatus(enabled) }
        // Turns the call outcome (success or failure) into a Response
        val response: Response? = k9_2.v(result)
        val elapsedMs = mark.elapsedNow().inWholeMilliseconds
        ApiLog.logger.info("$apiName Api took $elapsedMs millisecond(s) to complete!")
        response!!.validate()
        return response
    }

    // Home awareness calls. Each request runs against the default API service, then waits for the
    // configured number of seconds, and logs how long the whole call took. A failed in-home call
    // may be repeated through the out-of-home (OOH) service.
    /**
     * Sends the notification status through the default service; see the class comment for the
     * delay and OOH rules.
     */
    suspend fun requestNotificationStatus(setName: Boolean): Response {
        val caller = "ha-update-notification-status"
        val service = getApiService()
        var response: Response? = null
        val start = TimeSource.Monotonic.markNow()
        // The OOH recovery below is switched off for this call.
        val recoverWithOoh = false
        response = k9_2.v(runCatching {
            (service as HomeAwarenessService).setNotificationStatus(setName)
            // The delay runs only when the service call returns without throwing, because a throw
            // skips the rest of the block.
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        // The logged time includes the configured delay, so a 2-second setting adds about 2000 ms
        // to every logged duration.
        AppLog.logger.info("$caller Api took ${start.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val result = response!!
        // Success, recovery being off, or a result with no throwable each end the call with the
        // first response.
        if (result.isSuccess || !recoverWithOoh || result.throwable == null) {
            return result
        }
        logger?.warn(" Exception - ${result.throwable?.stackTraceToString()}")
        // The OOH retry is tried only from inside the home network; elsewhere the original failure
        // is returned.
        if (!SharedHelpers.isInHomeNetwork()) {
            return result
        }
        logger?.logForcibly("$caller IH API failed. recovering with OOH API")
        val oohService = getApiService(NetworkMode.OOH)
        var oohResponse: Response? = null
        val oohStart = TimeSource.Monotonic.markNow()
        oohResponse = k9_2.v(runCatching {
            (oohService as HomeAwarenessService).setNotificationStatus(setName)
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${oohStart.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        // The OOH result is returned as it is, success or failure, with no further retry.
        return oohResponse!!
    }

    /**
     * Same flow as requestNotificationStatus, sending the whole schedule list in one request.
     */
    suspend fun requestUpdateSchedules(scheduleList: ArrayList<ScheduleDto>): Response {
        val caller = "ha-update-schedules"
        val service = getApiService()
        var response: Response? = null
        val start = TimeSource.Monotonic.markNow()
        // The OOH recovery below is switched off for this call.
        val recoverWithOoh = false
        response = k9_2.v(runCatching {
            (service as HomeAwarenessService).updateSchedules(scheduleList)
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${start.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val result = response!!
        if (result.isSuccess || !recoverWithOoh || result.throwable == null) {
            return result
        }
        logger?.warn(" Exception - ${result.throwable?.stackTraceToString()}")
        if (!SharedHelpers.isInHomeNetwork()) {
            return result
        }
        logger?.logForcibly("$caller IH API failed. recovering with OOH API")
        val oohService = getApiService(NetworkMode.OOH)
        var oohResponse: Response? = null
        val oohStart = TimeSource.Monotonic.markNow()
        oohResponse = k9_2.v(runCatching {
            (oohService as HomeAwarenessService).updateSchedules(scheduleList)
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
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
        val timeTaken = measureTime {
            // The settings menu is served from a fixed response.
            result = k9_2.v(runCatching {
                JsonCodec.shared.decode(
                    SettingsMenu.serializer(),
                    "{\"responseCode\":0,\"responseStatus\":\"success\",\"menuList\":[{\"displayId\":1,\"menuName\":\"Motion sensing\",\"toggleSwitch\":\"ON\"},{\"displayId\":2,\"menuName\":\"Devices\"},{\"displayId\":6,\"menuName\":\"Notifications\"},{\"displayId\":7,\"menuName\":\"Accessibility\"},{\"displayId\":8,\"menuName\":\"Manage my plan\"}]}"
                )
            })
        }
        // Logged for both success and failure, since the timing covers only the call and its error
        // capture.
        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )
        // measureTime runs its block exactly once before returning, so result is always assigned
        // here.
        val functionResponse = result!!

        // A response is returned unchanged when it succeeded or carries no throwable, so the
        // fallback runs only for a failure with a throwable.
        return if (functionResponse.isSuccess || functionResponse.throwable == null) {
            functionResponse
        } else {
            logger?.let {
                LogUtils.logException(
                    " Exception - ",
                    functionResponse.throwable?.stackTraceToString(),
                    it
                )
            }
            // Off the in-home network a failure is returned as-is, with no second attempt.
            if (SharedHelpers.isInHomeNetwork) {
                logger?.let {
                    HaLogging.logMessage(
                        functionName,
                        " IH API failed. recovering with OOH API",
                        it
                    )
                }
                // Unlike the messages above, the error details are logged even when logger is
                // null.
                HaLogging.logErrorDetails(
                    functionName,
                    ", ",
                    functionResponse.throwable?.stackTraceToString()
                )
                // Called before the second measureTime block starts, so its cost is not counted in
                // the logged fallback time.
                apiFor(NetworkMode.OOH)
                var oohResult: Response<SettingsMenu>? = null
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

                // Whatever the second attempt yields, success or failure, is returned and never
                // retried again.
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
        val altaZaApi = ApiProvider.provideApi(api = this)
        var result: Response<GetLiveActivity>? = null
        val timeTaken = measureTime {
            // Any exception from the call is captured into the Response rather than thrown to the
            // caller.
            result = k9_2.v(runCatching {
                altaZaApi.getLiveActivity(
                    getLiveActivityQuery = viewType
                )
            })
        }

        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )

        // This call has no fallback, so a failed Response reaches the caller directly.
        return result!!
    }

    override suspend fun getMotionSensingStatus(): Response<HAResponse> {
        val functionName = "ha-get_motion_sensing_status"
        val altaZaApi = ApiProvider.provideApi(api = this)
        var result: Response<HAResponse>? = null
        val timeTaken = measureTime {
            result = k9_2.v(runCatching {
                altaZaApi.getMotionSensingStatus()
            })
        }

        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )

        return result!!
    }

    override suspend fun getNotificationDetails(): Response<NotificationDetails> {
        val functionName = "ha-get-notification-details"
        val altaZaApi = ApiProvider.provideApi(api = this)
        var result: Response<NotificationDetails>? = null
        val timeTaken = measureTime {
            result = k9_2.v(runCatching {
                altaZaApi.getNotificationDetails()
            })
        }

        ApiMonitor.logger.info(
            "$functionName Api took ${timeTaken.inWholeMilliseconds} millisecond(s) to complete!"
        )

        return result!!
    }

    // Fetch calls that wrap the home awareness endpoints, each timed and logged.
        /**
         * Each fetch keeps the same order: mark the time, call the endpoint, log the elapsed
         * milliseconds, then complete the response. Keep this order so the logged time covers the
         * call but not complete().
         */
        override suspend fun fetchNotificationLogsByPageCount(request: LogPaginationRequest): Response {

            val name = "ha-get-notification-logs-by-page-count"
            val apiProvider = ApiProvider.getHaApi(this)
            // A monotonic mark is unaffected by wall-clock changes, so the measured time never
            // goes negative.
            val startTime = TimeSource.Monotonic.markNow()
            // runCatching turns an exception thrown by the endpoint into a Result, so a failed
            // call still reaches the timing and logging below.
            val response: Response? = k9_2.v(runCatching {
                apiProvider.getNotificationLogs(request)
            })
            // Whole milliseconds truncate, so a 0.9 ms call logs as 0.
            val apiTime = startTime.elapsedNow().inWholeMilliseconds
            ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
            // A null response throws NullPointerException here, after the time has already been
            // logged.
            response!!.complete()
            return response


        }

    override suspend fun fetchNotificationStatus(): Response {

        val name = "ha-get-notification-status"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response? = k9_2.v(runCatching {
            apiProvider.getNotificationStatus()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.complete()
        return response


    }

    override suspend fun fetchSchedules(): Response {

        val name = "ha-get-schedules"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response? = k9_2.v(runCatching {
            apiProvider.getSchedules()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.complete()
        return response


    }

    override suspend fun fetchSensitivityLevel(): Response {

        val name = "ha-get-sensitivity-level"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response? = k9_2.v(runCatching {
            apiProvider.getSensitivityLevel()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.complete()
        return response


    }

    override suspend fun fetchUserCompatibleDevices(): Response {

        val name = "ha-user-compatible-devices"
        val apiProvider = ApiProvider.getHaApi(this)
        val startTime = TimeSource.Monotonic.markNow()
        val response: Response? = k9_2.v(runCatching {
            apiProvider.getUserCompatibleDevices()
        })
        val apiTime = startTime.elapsedNow().inWholeMilliseconds
        ApiLogging.benchmarkConfig.info("$name Api took $apiTime millisecond(s) to complete!")
        response!!.complete()
        return response


    }

    // Home Awareness API calls: fetching the week-at-glance data, resuming a silenced option and
    // updating notification status. Each call is timed and its duration logged.
    override suspend fun getWeekAtGlance(
        weekAtGlanceDataType: WeekAtGlanceDataType?,
    ): Response<WeekAtGlance?> {
        val tag = "ha-week-at-glance"
        // The cast sits outside runCatching, so a provided client of another type throws here
        // instead of becoming a failed Response.
        val api = provide() as ContinuationAltaZaApi

        // A monotonic mark is used so that wall-clock changes during the call cannot skew the
        // logged duration.
        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        // Exceptions from the call are captured instead of thrown, so the timing and logging below
        // run for failures too.
        val response = api.runCatching {
            getWeekAtGlance(weekAtGlanceDataType = weekAtGlanceDataType)
        }.v()

        // The value is truncated to whole milliseconds, so 1.9 ms is logged as 1.
        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        // This runs after the duration is logged, so failed calls are timed as well.
        response.logIfFailure()

        return response
    }

    override suspend fun resumeSilencedOption(
        event: HAResumableEventType,
    ): Response<Unit> {
        val tag = "ha-resume-silenced-option"
        val api = provide() as ContinuationAltaZaApi

        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        val response = api.runCatching {
            resumeSilencedNotification(event = event)
        }.v()

        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        response.logIfFailure()

        return response
    }

    override suspend fun setNotificationStatus(
        notificationStatusUpdateRequest: NotificationStatusUpdateRequest,
    ): Response<HAResponse?> {
        val tag = "ha-set-notification-status"
        val api = provide() as ContinuationAltaZaApi

        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        val response = api.runCatching {
            updateNotificationStatus(
                request = notificationStatusUpdateRequest,
            )
        }.v()

        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        response.logIfFailure()

        return response
    }
}
