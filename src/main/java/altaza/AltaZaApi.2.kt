package altaza

import apiclient.ApiClientBase
import apiclient.HaApi
import benchmark.BenchmarkLog
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.SensitivityInfo
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import app.camera.SharedHelpers
import app.config2.ConfigManager
import app.dashboard.state.Response
import service.HomeAwarenessService
import timing.delay
import util.LogHelper
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

// Home Awareness requests: each call is timed and logged, and a failed in-home call
// can be retried through the out-of-home API.
internal class AltaZaApi : ApiClientBase(), HaApi {

    /**
     * Each request is timed and logged; a failed in-home call is retried through the OOH API only
     * when recovery is enabled, a throwable is present and the device is on the home network.
     */
    override suspend fun setSensitivityLevel(
        sensitivityInfo: SensitivityInfo
    ): Response {
        val func = "ha-set-sensitivity-level"
        val ihApi: HomeAwarenessService = createApi()

        // Benchmark
        val ihStartTime = TimeSource.Monotonic.markNow()
        // Recovery through the OOH API is switched off
        val recoverWithOohApi = false

        val response: Response? = k9_2.v(
            runCatching {
                ihApi.setSensitivityLevel(sensitivityInfo)
                // The post-API delay is inside the timed block, so the logged time includes it; a
                // configured 2 seconds adds 2000 ms.
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )
        val ihMilliseconds = ihStartTime.elapsedNow().inWholeMilliseconds
        BenchmarkLog.benchmarkConfig.info("$func Api took $ihMilliseconds millisecond(s) to complete!")
        // Throws if no Response was produced; past this line, response is non-null.
        response!!

        // Success, disabled recovery or a missing throwable all return the in-home result
        // unchanged.
        if (response.isSuccess || !recoverWithOohApi || response.throwable == null) {
            return response
        }

        logger?.let {
            LogHelper.logWithPrefix(" Exception - ", response.throwable?.stackTraceToString(), it)
        }

        // Off the home network the in-home failure is returned as-is, with no OOH attempt.
        if (!SharedHelpers.isInHomeNetwork()) {
            return response
        }

        logger?.let {
            ApiLog.logMessage(
                func,
                " IH API failed. recovering with OOH API",
                it
            )
        }

        ApiLog.logDetails(
            func,
            ", ",
            response.throwable?.stackTraceToString()
        )

        // The OOH attempt gets its own start mark, so its log line shows only its own duration.
        val oohApi: HomeAwarenessService = api(NetworkMode.OOH)
        val oohStartTime = TimeSource.Monotonic.markNow()


        val oohResponse: Response? = k9_2.v(
            runCatching {
                oohApi.setSensitivityLevel(sensitivityInfo)
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )

        val oohMilliseconds = oohStartTime.elapsedNow().inWholeMilliseconds
        BenchmarkLog.benchmarkConfig.info("$func Api took $oohMilliseconds millisecond(s) to complete!")


        // The OOH result replaces the in-home failure, which survives only in the logs.
        return oohResponse!!

    }

    /**
     * Follows the same request, timing and recovery steps as setSensitivityLevel.
     */
    override suspend fun setSilenceOption(
        param: Int
    ): Response {
        val func = "ha-set-silence-option"

        val ihApi: HomeAwarenessService = createApi()

        // Benchmark
        val ihStartTime = TimeSource.Monotonic.markNow()
        // Recovery through the OOH API is switched off
        val recoverWithOohApi = false

        val response: Response? = k9_2.v(
            runCatching {
                ihApi.setSilenceOption(param)
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )

        val ihMilliseconds = ihStartTime.elapsedNow().inWholeMilliseconds
        BenchmarkLog.benchmarkConfig.info("$func Api took $ihMilliseconds millisecond(s) to complete!")
        response!!

        if (response.isSuccess || !recoverWithOohApi || response.throwable == null) {
            return response
        }

        logger?.let {
            LogHelper.logWithPrefix(" Exception - ", response.throwable?.stackTraceToString(), it)
        }

        if (!SharedHelpers.isInHomeNetwork()) {
            return response
        }

        logger?.let {
            ApiLog.logMessage(
                func,
                " IH API failed. recovering with OOH API",
                it
            )
        }

        ApiLog.logDetails(
            func,
            ", ",
            response.throwable?.stackTraceToString()
        )

        val oohApi: HomeAwarenessService = api(NetworkMode.OOH)
        val oohStartTime = TimeSource.Monotonic.markNow()

        val oohResponse: Response? = k9_2.v(
            runCatching {
                oohApi.setSilenceOption(param)
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )

        val oohMilliseconds = oohStartTime.elapsedNow().inWholeMilliseconds
        BenchmarkLog.benchmarkConfig.info("$func Api took $oohMilliseconds millisecond(s) to complete!")

        return oohResponse!!

    }
}
