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
}
