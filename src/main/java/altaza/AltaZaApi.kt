/*
 * Wraps the Home Awareness gateway calls behind the HaApi interface and adds timing and error
 * logging. Each method gets a gateway from provide() and starts a monotonic time mark. It runs the
 * call inside runCatching, passes the Result to k9_2.v and casts what comes back to a Response. It
 * then logs the elapsed milliseconds. The notifications menu and the two setters also have a path
 * that, after an in-home failure, logs the error and repeats the call once on the gateway from
 * apiFor(NetworkMode.OOH).
 */
package altaza

import app.api.ApiClientBase
import api.HaApi
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.CompatibleDevicesInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import app.logs.LogUtils
import app.json.JsonCodec
import apilog.ApiLog
import app.continuation.AltaZaApi as HomeAwarenessApiGateway
import app.dashboard.state.Response
import kotlin.time.TimeSource
import app.benchmark.benchmarkConfig
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.SensitivityInfo
import app.camera.SharedHelpers
import app.config2.ConfigManager
import app.continuation.AltaZaApi as HomeAwarenessService
import kotlinx.coroutines.delay
import app.almetec.HaLogging
import app.logging.Logger2
import cache.CacheSupport
import androidx.compose.ui.node.j1_2
import kotlin.time.Duration.Companion.seconds

/**
 * The base class gets a gateway built from CacheSupport's shared HTTP client and j1_2(3).
 * getCompatibleDevices has no override modifier, so it is not declared in HaApi and is internal to
 * this module.
 */
class AltaZaApi : ApiClientBase(HomeAwarenessService(CacheSupport.getHttpClient(), j1_2(3))), HaApi {

    /**
     * This tagged logger receives only exception and recovery messages; timing lines go to
     * ApiLog.logger or benchmarkConfig instead.
     */
    private val logger = Logger2("HARepositoryImpl")

    override suspend fun getActivityHistory(
        page: Int,
        pageSize: Int,
        offset: Int,
        date: String
    ): Response<GetActivityHistory> {
        // This name is used only as the prefix of the timing log line.
        val apiName = "ha-get-activity-history"
        val gateway = provide()
        val mark = TimeSource.Monotonic.markNow()
        // The cast sits inside runCatching, so a gateway of the wrong type becomes a failed Result
        // instead of escaping this method.
        val result = runCatching {
            (gateway as HomeAwarenessApiGateway).getActivityHistory(page, pageSize, offset, date)
        }
        val converted = k9_2.v(result)
        // The mark is read after k9_2.v has run, so the logged time covers the conversion as well
        // as the call.
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val response = converted as Response<GetActivityHistory>
        response.isSuccess()
        return response
    }

    internal suspend fun getCompatibleDevices(): Response<CompatibleDevicesInfo> {
        val apiName = "ha-compatible-devices"
        val gateway = provide()
        val mark = TimeSource.Monotonic.markNow()
        // This follows the same time, convert and cast sequence as getActivityHistory, with no
        // arguments passed to the gateway.
        val result = runCatching { (gateway as HomeAwarenessApiGateway).getCompatibleDevices() }
        val converted = k9_2.v(result)
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val response = converted as Response<CompatibleDevicesInfo>
        response.isSuccess()
        return response
    }

    override suspend fun getEnableDevices(): Response<HAEnableDevices> {
        val apiName = "ha-get-enable-devices"
        val gateway = provide()
        val mark = TimeSource.Monotonic.markNow()
        // HaApi's getEnableDevices is served by the gateway's getConfiguredDevices.
        val result = runCatching { (gateway as HomeAwarenessApiGateway).getConfiguredDevices() }
        val converted = k9_2.v(result)
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val response = converted as Response<HAEnableDevices>
        response.isSuccess()
        return response
    }

    override suspend fun getNotificationsMenu(): Response<SettingsMenu> {
        val apiName = "getAltaZaNotificationsMenu"
        val gateway = provide()
        val mark = TimeSource.Monotonic.markNow()
        // The gateway serves a fixed menu.
        val result = runCatching {
            // The cast is a bare statement, so it only checks the gateway's type; a mismatch
            // throws inside runCatching and becomes a failure.
            gateway as HomeAwarenessApiGateway
            // Decodes a fixed JSON literal with three menu entries instead of making a request. A
            // decoding error is captured as a failed Result.
            JsonCodec.json.decodeFromString(
                SettingsMenu.serializer(),
                "{\"responseCode\":0,\"responseStatus\":\"success\",\"menuList\":[{\"displayId\":1,\"menuName\":\"Notification schedules\"},{\"displayId\":2,\"menuName\":\"Notifications sensitivity level\"},{\"displayId\":3,\"menuName\":\"Notification type\",\"notificationType\":\"App\"}]}"
            )
        }
        val converted = k9_2.v(result)
        ApiLog.logger.info("$apiName Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val response = converted as Response<SettingsMenu>
        // A failed response that carries no throwable is returned as-is, without logging or a
        // retry.
        if (response.isSuccess() || response.getThrowable() == null) {
            return response
        }
        logger?.let { logger ->
            val error = response.getThrowable()
            LogUtils.logException(" Exception - ", error?.stackTraceToString(), logger)
        }
        // Outside the home network the failed in-home response goes back to the caller unchanged.
        if (!SharedHelpers.isInHomeNetwork()) {
            return response
        }
        // The in-home call failed: retry once over the out-of-home gateway.
        logger?.let { logger ->
            HaLogging.logMessage(apiName, " IH API failed. recovering with OOH API", logger)
        }
        // The throwable is read again from the same response, so it is the one already logged
        // above.
        val error = response.getThrowable()
        HaLogging.logErrorDetails(apiName, ", ", error?.stackTraceToString())
        // The out-of-home gateway is requested explicitly rather than through provide().
        val oohGateway = apiFor(NetworkMode.OOH)
        // This is a fresh mark, so the second timing line covers only the out-of-home attempt.
        val oohMark = TimeSource.Monotonic.markNow()
        val oohResult = runCatching {
            oohGateway as HomeAwarenessApiGateway
            JsonCodec.json.decodeFromString(
                SettingsMenu.serializer(),
                "{\"responseCode\":0,\"responseStatus\":\"success\",\"menuList\":[{\"displayId\":1,\"menuName\":\"Notification schedules\"},{\"displayId\":2,\"menuName\":\"Notifications sensitivity level\"},{\"displayId\":3,\"menuName\":\"Notification type\",\"notificationType\":\"App\"}]}"
            )
        }
        val oohConverted = k9_2.v(oohResult)
        ApiLog.logger.info("$apiName Api took ${oohMark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        // The out-of-home result is returned whether it succeeded or failed; there is no further
        // retry.
        return oohConverted as Response<SettingsMenu>
    }

    // Home Awareness requests: each call is timed and logged, and a failed in-home call
    // can be retried through the out-of-home API.
    override suspend fun setSensitivityLevel(
        sensitivityInfo: SensitivityInfo
    ): Response<*> {
        val func = "ha-set-sensitivity-level"
        val ihApi: HomeAwarenessService = provide()

        // Benchmark
        val ihStartTime = TimeSource.Monotonic.markNow()
        // Recovery through the OOH API is switched off
        val recoverWithOohApi = false

        // The runCatching block ends with delay, which returns Unit. On success the Result
        // therefore holds Unit, and the value returned by setSensitivityLevel is not kept.
        val response: Response<*>? = k9_2.v(
            runCatching {
                ihApi.setSensitivityLevel(sensitivityInfo)
                // The pause runs inside the timed block, so it counts toward the logged
                // milliseconds. For example, getPostApiDelay() returning 2 gives 2.seconds, which
                // is 2000 ms.
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )
        val ihMilliseconds = ihStartTime.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info("$func Api took $ihMilliseconds millisecond(s) to complete!")
        // As a statement this throws NullPointerException if the converted value is null.
        // Otherwise it smart-casts response to non-null for the code below.
        response!!

        // The method returns here when any of three conditions holds: the call succeeded, the
        // recovery flag is false, or the response has no throwable.
        if (response.isSuccess() || !recoverWithOohApi || response.getThrowable() == null) {
            return response
        }

        logger?.let {
            LogUtils.logException(" Exception - ", response.getThrowable()?.stackTraceToString(), it)
        }

        // Out of home, the out-of-home gateway would just repeat the same route, so the failure is
        // returned instead.
        if (!SharedHelpers.isInHomeNetwork()) {
            return response
        }

        logger?.let {
            HaLogging.logMessage(
                func,
                " IH API failed. recovering with OOH API",
                it
            )
        }

        HaLogging.logErrorDetails(
            func,
            ", ",
            response.getThrowable()?.stackTraceToString()
        )

        // The out-of-home gateway receives the same SensitivityInfo object as the in-home attempt.
        val oohApi: HomeAwarenessService = apiFor(NetworkMode.OOH)
        val oohStartTime = TimeSource.Monotonic.markNow()


        val oohResponse: Response<*>? = k9_2.v(
            runCatching {
                // The same post-call delay follows, so both attempts leave the same pause before
                // returning.
                oohApi.setSensitivityLevel(sensitivityInfo)
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )

        val oohMilliseconds = oohStartTime.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info("$func Api took $oohMilliseconds millisecond(s) to complete!")


        // A null converted value throws here instead of being returned.
        return oohResponse!!

    }

    /**
     * The structure matches setSensitivityLevel, with an Int parameter passed straight to the
     * gateway.
     */
    override suspend fun setSilenceOption(
        param: Int
    ): Response<*> {
        val func = "ha-set-silence-option"

        val ihApi: HomeAwarenessService = provide()

        // Benchmark
        val ihStartTime = TimeSource.Monotonic.markNow()
        // Recovery through the OOH API is switched off
        val recoverWithOohApi = false

        val response: Response<*>? = k9_2.v(
            runCatching {
                // As in setSensitivityLevel, the block's value is the Unit from delay, so a
                // success carries no data from setSilenceOption.
                ihApi.setSilenceOption(param)
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )

        val ihMilliseconds = ihStartTime.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info("$func Api took $ihMilliseconds millisecond(s) to complete!")
        // This throws on a null converted value and makes response non-null for the checks and
        // logging below.
        response!!

        if (response.isSuccess() || !recoverWithOohApi || response.getThrowable() == null) {
            return response
        }

        logger?.let {
            LogUtils.logException(" Exception - ", response.getThrowable()?.stackTraceToString(), it)
        }

        // Outside the home network the in-home failure is final.
        if (!SharedHelpers.isInHomeNetwork()) {
            return response
        }

        logger?.let {
            HaLogging.logMessage(
                func,
                " IH API failed. recovering with OOH API",
                it
            )
        }

        HaLogging.logErrorDetails(
            func,
            ", ",
            response.getThrowable()?.stackTraceToString()
        )

        // The retry sends the same param unchanged to the out-of-home gateway.
        val oohApi: HomeAwarenessService = apiFor(NetworkMode.OOH)
        val oohStartTime = TimeSource.Monotonic.markNow()

        val oohResponse: Response<*>? = k9_2.v(
            runCatching {
                oohApi.setSilenceOption(param)
                delay(ConfigManager.getPostApiDelay().seconds.inWholeMilliseconds)
            }
        )

        val oohMilliseconds = oohStartTime.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info("$func Api took $oohMilliseconds millisecond(s) to complete!")

        // This returns the out-of-home outcome, success or failure, and throws if the converted
        // value is null.
        return oohResponse!!

    }
}
