/*
 * Runs AlarmTokenFetcher.fetchAlarmToken inside runCatching, so its exceptions become a failed
 * Result instead of escaping. That Result is passed to k9_2.v to produce the Response, and the
 * time for the call plus that step is logged in whole milliseconds under the "get-alarm-token"
 * key.
 */
package app.alarm

import app.apiclient.ApiClientBase
import app.apiclient.ApiProvider
import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.alarmdotcom.model.AlarmTokenResponseData
import app.network.WifiSessionHelper
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import datasource.BaseDataSource
import kotlin.time.measureTime

class TimedAlarmTokenFetcher(source: BaseDataSource) : ApiClientBase(source) {
    suspend fun fetchTimed(): Response<AlarmTokenResponseData> {
        val key = "get-alarm-token"
        val api = ApiProvider.getApi<AlarmTokenFetcher>(this)
        var result: Response<AlarmTokenResponseData>? = null
        // The conversion of the call result into a response is part of the measured time
        val duration = measureTime {
            result = k9_2.v(runCatching { api.fetchAlarmToken() })
        }.inWholeMilliseconds
        WifiSessionHelper.benchmarkConfig.info("$key Api took $duration millisecond(s) to complete!")
        // measureTime runs its block once before returning, so result has been assigned by the
        // time it is read here.
        val response = result!!
        response.isSuccess()
        return response
    }
}
