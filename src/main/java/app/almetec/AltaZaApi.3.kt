package app.almetec

import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import app.api.ApiClientBase
import app.api.ApiProvider
import app.api.HaApi
import app.camera.SharedHelpers
import app.dashboard.state.Response
import app.json.JsonCodec
import app.logs.LogUtils
import app.monitor.ApiMonitor
import kotlin.time.measureTime

// Home awareness API client. Each call is timed and logged, and the settings menu
// falls back to the out-of-home API when the in-home call fails.
internal class AltaZaApi : ApiClientBase(), HaApi {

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

}
