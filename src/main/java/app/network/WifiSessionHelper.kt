/*
 * Decides and supports the in-home network mode. It fetches and caches an access token, reads the
 * Wi-Fi list for the primary 5 GHz SSID, checks SDK reachability under a timeout and switches
 * between IH and OOH modes. requestAccessToken writes the "in-home-access-token" key in storage,
 * and getAccessToken reads it back. clearSessionState resets token state on the Auth providers of
 * the shared clients, and resumeTokenRenewal hands the Hydra provider a new token. validate turns
 * non-2xx responses into ApiException.
 */
package app.network

import app.config2.ConfigManager
import app.config2.CrspManager
import app.dashboard.state.Response
import logtags.LogTagFactory
import cache.CacheSupport
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.google.android.gms.internal.mlkit_vision_barcode.zb_2
import com.pelvatix.vz_crsp_sdk_lib.common.EmptyBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.CONNECTIONTYPE
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.model.AuthToken
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import com.pelvatix.vz_crsp_sdk_lib.model.common.ListResponseBody
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import config.LazyHolder
import crsp.auth.CrspTokenAuthProvider
import crsp.auth.HydraAuthProvider
import crsp.auth.HydraToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds
import logging3.Logger2
import app.dashboard.state.isSuccess as isSuccessful

val storage = LazyHolder.getInstance()
val benchmarkConfig = Logger2().apply { tag = LogTagFactory.create("BENCHMARKING") }
/**
 * Tries the cache, then the network, then falls back to an empty AuthToken(). A cached value of
 * "null" in any case is treated as absent, because requestAccessToken stores a null accessToken as
 * that text.
 */
suspend fun getAccessToken(): AuthToken {
    val tokenFromCache = storage.get("in-home-access-token")?.let {
        if (!it.equals("null", ignoreCase = true)) AuthToken(accessToken = it) else null
    }
    return tokenFromCache ?: requestAccessToken() ?: AuthToken()
}

// Returns the SSID of the primary 5 GHz interface, or an empty string when none is listed.
suspend fun fetchPrimary5GhzSsid(headers: Map<String, String>): Response<String> {
    // runCatching captures every exception raised below before the result goes to k9_2.v. This
    // includes a missing config URL, ApiException, CodedException and NoResponseDataException.
    return k9_2.v(runCatching {
        val httpClient = HttpClient(i9_2.i()) {
            install(ContentNegotiation) { json() }
        }
        // use closes the client once the block ends, even when the request throws.
        val parsedResponse = httpClient.use { client ->
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url.takeFrom(ConfigManager.getConfigStringAsync("get_wifi_api")!!)
            headers.forEach { requestBuilder.headers.append(it.key, it.value) }
            val response = client.get(requestBuilder)
            // Non-2xx statuses throw here, before the body is parsed as a Wi-Fi list.
            response.validate()
            response.body<GenericResponse<ListResponseBody<Wifi>>>()
        }
        // A 2xx reply can still carry a failing body-level code, and that case throws too.
        if (!parsedResponse.isSuccessful()) {
            throw CodedException(parsedResponse.responseCode, parsedResponse.responseStatus)
        }
        val responseData = parsedResponse.responseData ?: throw NoResponseDataException()
        // The first node matching either interface key wins, so list order decides between them.
        responseData.body.nodes.firstOrNull {
            it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ1.key() ||
                    it.wifiId == WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ_COMBINED.key()
        }?.ssid ?: ""
    })
}
fun clearSessionState() {
    // plugin(Auth) throws if Auth is not installed on a client. If a client has no matching
    // provider, nothing is cleared for it.
    val crspTokenProvider = CacheSupport.crspHttpClient.plugin(Auth).providers.filterIsInstance<CrspTokenAuthProvider>().firstOrNull()
    crspTokenProvider?.apply { tokenStore.clearToken() }
    CacheSupport.getHttpClient().plugin(Auth).providers.filterIsInstance<HydraAuthProvider>().firstOrNull()?.tokenStore?.let { tokenStore ->
        tokenStore.pending.set(null)
        tokenStore.queue.set(null)
    }
}

// Any failure or a timeout counts as "not available".
suspend fun checkSdkStatus(): Boolean {
    // runCatching also swallows the timeout cancellation and config lookup errors, turning them
    // into false. The limit is 1.5 s, which is 1500 ms.
    return runCatching {
        val sdkStatusApi = ConfigManager.getConfigString("vzsdk_status_api")
        withTimeout(1.5.seconds.inWholeMilliseconds) {
            isSdkStatusReachable(sdkStatusApi)
        }
    }.getOrDefault(false)
}
fun DeviceDetails.isWirelessFiveOrSixGhz(): Boolean =
    status == true && isExtender == false && when (CONNECTIONTYPE.fromCode(connectionType ?: -1)) {
        CONNECTIONTYPE.WIRELESS_5GHZ_LOW_ROUTER,
        CONNECTIONTYPE.WIRELESS_5GHZ_HIGH_ROUTER,
        CONNECTIONTYPE.WIRELESS_5GHZ_FULLBAND_ROUTER,
        CONNECTIONTYPE.WIRELESS_5GHZ_LOW_EXTENDER,
        CONNECTIONTYPE.WIRELESS_5GHZ_HIGH_EXTENDER,
        CONNECTIONTYPE.WIRELESS_5GHZ_FULLBAND_EXTENDER,
        CONNECTIONTYPE.WIRELESS_6GHZ_ROUTER,
        CONNECTIONTYPE.WIRELESS_6GHZ_EXTENDER -> true
        else -> false
    }

/**
 * The set replaces any earlier Cache-Control values, then append adds a second one, leaving both
 * no-cache and no-store.
 */
fun HttpRequestBuilder.setNoCacheHeaders() {
    headers[HttpHeaders.CacheControl] = "no-cache"
    headers.append(HttpHeaders.CacheControl, "no-store")
}

fun resumeTokenRenewal(token: HydraToken) {
    // The log line runs whenever a Hydra provider exists, even if bootUpRenewal is null and
    // nothing is completed.
    CacheSupport.getHttpClient().plugin(Auth).providers.filterIsInstance<HydraAuthProvider>().firstOrNull()?.apply {
        bootUpRenewal?.complete(token)
        logger.info("CRSP token renewal initiated and crsp client resumed")
    }
}

suspend fun HttpResponse.validate(): Unit = status.run {
    if (isSuccess()) return
    // If the error body cannot be parsed, code and status become empty strings. For example, a 503
    // with an HTML body gives ApiException(503, "Service Unavailable", "", "").
    with(runCatching { body<GenericResponse<EmptyBody>?>() }.getOrNull()) {
        throw ApiException(
            this@run.value,
            this@run.description,
            this?.responseCode ?: "",
            this?.responseStatus ?: ""
        )
    }
}

suspend fun requestAccessToken(): AuthToken? {
    val response = try {
        val client = HttpClient(i9_2.e()) {
            install(ContentNegotiation) { json() }
        }
        client.use {
            val builder = HttpRequestBuilder()
            builder.url.takeFrom(ConfigManager.getConfigString("access-token_api")!!)
            zb_2.a(builder.headers)
            val response = it.get(builder)
            response.body<AuthToken>()
        }
    } catch (e: Throwable) {
        // Any failure, including a missing config URL, yields null and leaves the cache untouched.
        null
    }
    response?.run {
        storage.putString("in-home-access-token", "${response.accessToken}")
    }
  return response
}
suspend fun updateNetworkMode(v: NetworkStateValue){
    // Nothing changes until device info is marked updated. After that, IH is chosen only when
    // connected and the SDK status check succeeds within its timeout.
    if(!CrspManager.deviceInfoUpdated.get) return
    if(v !is ConnectedState) {
        NetworkModeController.setNetworkMode(NetworkMode.OOH)
        return
    }
    if (checkSdkStatus()) {
        NetworkModeController.setNetworkMode(NetworkMode.IH)
    } else {
        NetworkModeController.setNetworkMode(NetworkMode.OOH)
    }
}
