package app.api

import apilog.ApiLog
import app.continuation.AltaZaApi
import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import kotlin.time.TimeSource

/**
 * The motion sensing client over its data source. The client's calls reach the data source under
 * several names ([api], [provide], [getApiService], [apiFor]); each of them is the data source the
 * client was made with ([getApi]). The client has that one data source, so a network mode asked
 * for (in home or out of home) is answered by the same data source.
 */
abstract class ApiClientBase(client: AltaZaApi) : apiclient.ApiClientBase(client) {
    @get:JvmName("api")
    val api: AltaZaApi
        get() = getApi() as AltaZaApi

    fun provide(): AltaZaApi = api

    fun getApiService(mode: NetworkMode = NetworkMode.IH): AltaZaApi = api

    fun apiFor(mode: NetworkMode): AltaZaApi = api

    /**
     * Runs [call] on the data source and answers with its outcome: the value it returned, or the
     * failure it threw. How long the call took is logged under [name].
     */
    suspend fun <T : Any> invokeApi(name: String, call: suspend AltaZaApi.() -> T?): Response<T> {
        val mark = TimeSource.Monotonic.markNow()
        val response = k9_2.v(runCatching { api.call() })
        ApiLog.logger.info("$name Api took ${mark.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        return response
    }
}
