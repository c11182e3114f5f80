/*
 * Times each Wi-Fi backup session call on a monotonic clock and logs the elapsed milliseconds.
 * Each method gets the data source from getApi and casts it to TelviLiaSessionClient inside
 * runCatching. Any throwable, including a failed cast, therefore becomes a failed Result, which is
 * handed to k9_2.v to produce the Response. The duration is logged whether the call succeeded or
 * failed, and the Response is returned unchanged.
 */
package telvilia.session

import apiclient.ApiClientBase
import app.network.WifiSessionHelper
import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.request.TelviLiaUpdateSessionRequest
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaUpdateSessionResponse
import datasource.BaseDataSource
import kotlin.time.TimeSource

/**
 * Runs the Wi-Fi backup session calls of [TelviLiaSessionClient] and logs how long each took.
 */
class TimedSessionApi(
    client: BaseDataSource,
) : ApiClientBase(client) {

    suspend fun getSessionTimed(
    ): Response<TelviLiaSessionResponse> {
        val operationName = "get-wifi-backup-session"
        val api = getApi()

        // The monotonic source means changes to the wall clock cannot distort the measured
        // duration.
        val mark = TimeSource.Monotonic.markNow()
        val result: Response<TelviLiaSessionResponse> = k9_2.v(runCatching {
            (api as TelviLiaSessionClient).getSession()
        })
        // The mark is read after k9_2.v returns, so the logged time includes converting the
        // Result.
        val elapsed = mark.elapsedNow()

        // inWholeMilliseconds truncates, so a 1.9 ms call is logged as 1 millisecond(s).
        WifiSessionHelper.logger.info(
            "$operationName Api took ${elapsed.inWholeMilliseconds} millisecond(s) to complete!"
        )

        result.isSuccess()
        return result
    }

    suspend fun updateSessionTimed(
        requestBody: TelviLiaUpdateSessionRequest,
    ): Response<TelviLiaUpdateSessionResponse> {
        val operationName = "update-wifi-backup-session"
        val api = getApi()

        val mark = TimeSource.Monotonic.markNow()
        // If updateSession throws CodedException, runCatching captures it as Result.failure
        // instead of letting it propagate.
        val result: Response<TelviLiaUpdateSessionResponse> = k9_2.v(runCatching {
            (api as TelviLiaSessionClient).updateSession(requestBody)
        })
        val elapsed = mark.elapsedNow()

        WifiSessionHelper.logger.info(
            "$operationName Api took ${elapsed.inWholeMilliseconds} millisecond(s) to complete!"
        )

        result.isSuccess()
        return result
    }
}
