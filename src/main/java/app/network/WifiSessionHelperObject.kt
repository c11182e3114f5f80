package app.network

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import config.ConfigValue
import com.pelvatix.vz_crsp_sdk_lib.model.AuthToken
import io.ktor.client.request.HttpRequestBuilder
import logging3.Logger2

/**
 * The helpers of WifiSessionHelper.kt (session state of the router clients, access tokens,
 * no-cache headers) under the name the callers use.
 */
object WifiSessionHelper {
    /** The key-value store the helpers keep tokens in. */
    @JvmStatic
    val storage: ConfigValue
        get() = app.network.storage

    /** The logger of API timings. */
    @JvmStatic
    val benchmarkConfig: Logger2
        get() = app.network.benchmarkConfig

    @JvmStatic
    val logger: Logger2
        get() = app.network.benchmarkConfig

    @JvmStatic
    suspend fun getAccessToken(): AuthToken = app.network.getAccessToken()

    @JvmStatic
    suspend fun fetchPrimary5GhzSsid(headers: Map<String, String>): Response<String> = app.network.fetchPrimary5GhzSsid(headers)

    @JvmStatic
    fun clearSessionState() {
        app.network.clearSessionState()
    }

    @JvmStatic
    suspend fun checkSdkStatus(): Boolean = app.network.checkSdkStatus()

    @JvmStatic
    fun isWirelessFiveOrSixGhz(details: DeviceDetails): Boolean = details.isWirelessFiveOrSixGhz()

    /** Makes [builder] fetch fresh data: no cached response is used or stored. */
    @JvmStatic
    fun setNoCacheHeaders(builder: HttpRequestBuilder) {
        builder.setNoCacheHeaders()
    }

    /** The defaults of a request that must not be answered from a cache: the no-cache headers. */
    @JvmStatic
    fun applyDefaults(builder: HttpRequestBuilder) {
        builder.setNoCacheHeaders()
    }
}
