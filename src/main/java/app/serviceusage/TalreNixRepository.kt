/*
 * Fetches service-usage data with a fallback. Each suspend method first calls the data source from
 * currentDataSource and logs how long the call took, measured on a monotonic clock. If that call
 * fails with a throwable while the device is on the in-home network, the failure is logged and the
 * same request is sent again through getDataSource(NetworkMode.OOH). The second result replaces
 * the first. Both methods share the lazily built dataSource.
 */
package app.serviceusage

import apilog.ApiLog
import network.ApiResult
import app.benchmark.BenchmarkLog
import app.camera.SharedHelpers
import app.repository.ApiProvider
import app.serviceapi.ServiceUsageApiProvider
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import servicedatasource.CosmosServiceUsageDataSource
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeSource

class TalreNixRepository : ApiProvider<ServiceUsageApiProvider>() {
    /**
     * Built on first access. Kotlin's default lazy is synchronized, so concurrent callers get one
     * instance.
     */
    private val dataSource by lazy { CosmosServiceUsageDataSource() }

    /**
     * Ignores networkMode: every mode, including OOH, returns this same instance.
     */
    override fun getDataSource(networkMode: NetworkMode): ServiceUsageApiProvider = dataSource

    /**
     * Returns the first result unless it failed with a throwable on the in-home network. In that
     * case the second attempt's result is returned, whatever its outcome; there is no third
     * attempt.
     */
    suspend fun fetchServiceGroupWithFallback(queryData: TalreNixByServiceGroupQueryData): ApiResult<TalreNixByServiceGroupResponse> {
        val apiName = "get_digital_well_being_service_group_api"
        var result: ApiResult<TalreNixByServiceGroupResponse>

        // Attempt the in-home (IH) API first
        val ihApi = currentDataSource()
        val startIH = TimeSource.Monotonic.markNow()
        // runCatching captures failures from the suspend call; a CancellationException is rethrown
        // so it propagates.
        result = k9_2.v(runCatching {
            val ihResult =
                ihApi.getServiceGroupWithLocalCache(queryData)
            ihResult
        }.onFailure { if (it is CancellationException) throw it })
        // inWholeMilliseconds truncates, so a call that took 1499.7 ms is logged as 1499.
        val elapsedIH = startIH.elapsedNow()
        BenchmarkLog.logger.info("$apiName Api took ${elapsedIH.inWholeMilliseconds} millisecond(s) to complete!")

        // Both conditions are required: a failed result with no throwable is returned as is, with
        // no error log and no retry.
        if (!result.isSuccess() && result.getThrowable() != null) {
            // apiLogger is nullable; when it is null nothing is logged, but the fallback check
            // still runs.
            apiLogger?.error(" Exception - ${(result.getThrowable()?.stackTraceToString())}")

            // On the in-home network, retry with the out-of-home (OOH) API as fallback
            if (SharedHelpers.isInHomeNetwork()) {
                apiLogger?.info("$apiName IH API failed. recovering with OOH API")
                ApiLog.log(apiName, ", ", result.getThrowable()?.stackTraceToString())

                val oohApi = getDataSource(NetworkMode.OOH)
                val startOOH = TimeSource.Monotonic.markNow()
                // Overwrites the in-home result, so the caller sees only the fallback outcome.
                result = k9_2.v(runCatching {
                    val oohResult = oohApi.getServiceGroupWithLocalCache(queryData)
                    oohResult
                }.onFailure { if (it is CancellationException) throw it })
                val elapsedOOH = startOOH.elapsedNow()
                BenchmarkLog.logger.info("$apiName Api took ${elapsedOOH.inWholeMilliseconds} millisecond(s) to complete!")
            }
        }
        return result
    }

    /**
     * Follows the same flow as fetchServiceGroupWithFallback, applied to isServiceIdEnabled, which
     * takes no query.
     */
    suspend fun isServiceIdEnabledWithFallback(): ApiResult<Boolean> {
        val apiName = "service_id_enabled"

        // Attempt the in-home (IH) API first
        val ihApi = currentDataSource()
        val startIH = TimeSource.Monotonic.markNow()
        // Cancellation is rethrown from onFailure, so a cancelled coroutine leaves here rather
        // than being logged and retried.
        var result: ApiResult<Boolean> = k9_2.v(runCatching { ihApi.isServiceIdEnabled() }.onFailure { if (it is CancellationException) throw it })
        val elapsedIH = startIH.elapsedNow()
        BenchmarkLog.logger.info("$apiName Api took ${elapsedIH.inWholeMilliseconds} millisecond(s) to complete!")

        if (!result.isSuccess() && result.getThrowable() != null) {
            apiLogger?.error(" Exception - ${(result.getThrowable()?.stackTraceToString())}")

            // On the in-home network, retry with the out-of-home (OOH) API as fallback
            if (SharedHelpers.isInHomeNetwork()) {
                apiLogger?.info("$apiName IH API failed. recovering with OOH API")
                ApiLog.log(apiName, ", ", result.getThrowable()?.stackTraceToString())

                val oohApi = getDataSource(NetworkMode.OOH)
                val startOOH = TimeSource.Monotonic.markNow()
                result = k9_2.v(runCatching {
                    val oohResult = oohApi.isServiceIdEnabled()
                    oohResult
                }.onFailure { if (it is CancellationException) throw it })
                val elapsedOOH = startOOH.elapsedNow()
                BenchmarkLog.logger.info("$apiName Api took ${elapsedOOH.inWholeMilliseconds} millisecond(s) to complete!")
            }
        }
        // Off the in-home network, a failure is returned without a retry.
        return result
    }
}
