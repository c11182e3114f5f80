package api

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.StartSpeedTestResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem

/** The router speed test: start one, poll its result, read the past results. */
interface SpeedTestApi {
    suspend fun startSpeedTest(): Response<StartSpeedTestResponse>

    suspend fun pollSpeedTest(transactionId: String): Response<SpeedTestResultResponse>

    suspend fun fetchHistory(): Response<List<TSSpeedTestHistoryItem>>
}
