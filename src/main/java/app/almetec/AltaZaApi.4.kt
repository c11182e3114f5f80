package app.almetec

import api.ApiClientBase
import api.ApiProvider
import api.HaApi
import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import logging.ApiLogging
import telemetry.LogPaginationRequest
import kotlin.time.TimeSource

// Fetch calls that wrap the home awareness endpoints, each timed and logged.
class AltaZaApi : ApiClientBase(), HaApi {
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

}
