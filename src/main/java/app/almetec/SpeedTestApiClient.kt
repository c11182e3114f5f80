/*
 * Runs three speed test calls (start a test, poll a result by transaction id, fetch history)
 * behind SpeedTestApi. Each method takes a SpeedTestRepository from ApiProvider, times the call on
 * a monotonic clock, wraps any thrown exception via runCatching, hands that Result to k9_2.v for
 * the returned Response, and logs the elapsed milliseconds.
 */
package app.almetec

import api.ApiClientBase
import api.ApiProvider
import api.SpeedTestApi
import app.dashboard.state.Response
import app.network.WifiSessionHelper
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.StartSpeedTestResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem
import datasource.BaseDataSource
import speedtest.SpeedTestRepository
import kotlin.time.TimeSource

class SpeedTestApiClient(dataSource: BaseDataSource) : ApiClientBase(dataSource), SpeedTestApi {
    override suspend fun startSpeedTest(): Response<StartSpeedTestResponse> {
        val logLabel = "speed_test_start_api"

        // This cast sits outside runCatching, so a ClassCastException reaches the caller instead
        // of becoming a Response.
        val repository = ApiProvider.getService(this) as SpeedTestRepository
        // The mark is taken after the repository lookup, so the logged time leaves the lookup out.
        val mark = TimeSource.Monotonic.markNow()
        val response = runCatching {
            repository.startSpeedTest()
        }

        val result = k9_2.v(response)
        // Read after conversion, so the figure covers both the call and k9_2.v; whole milliseconds
        // truncate, so 12.9 ms logs as 12.
        val duration = mark.elapsedNow().inWholeMilliseconds

        WifiSessionHelper.benchmarkConfig.info("$logLabel Api took $duration millisecond(s) to complete!")

        result.isSuccess()
        return result
    }

    override suspend fun pollSpeedTest(transactionId: String): Response<SpeedTestResultResponse> {
        val logLabel = "speed_test_polling_api"

        val repository = ApiProvider.getService(this) as SpeedTestRepository
        val mark = TimeSource.Monotonic.markNow()
        val response = runCatching {
            // The caller's transactionId is passed through unchanged.
            repository.pollSpeedTestResult(transactionId)
        }

        val result = k9_2.v(response)
        val duration = mark.elapsedNow().inWholeMilliseconds

        WifiSessionHelper.benchmarkConfig.info("$logLabel Api took $duration millisecond(s) to complete!")

        result.isSuccess()
        return result
    }

    override suspend fun fetchHistory(): Response<List<TSSpeedTestHistoryItem>> {
        val logLabel = "speed_test_history_api"

        val repository = ApiProvider.getService(this) as SpeedTestRepository
        val mark = TimeSource.Monotonic.markNow()
        val response = runCatching {
            repository.fetchSpeedTestHistory()
        }

        val result = k9_2.v(response)
        val duration = mark.elapsedNow().inWholeMilliseconds

        WifiSessionHelper.benchmarkConfig.info("$logLabel Api took $duration millisecond(s) to complete!")

        result.isSuccess()
        return result
    }
}
