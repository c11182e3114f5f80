package datasource

import androidx.compose.ui.node.j1_2
import cache.CacheSupport
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import io.ktor.client.statement.HttpResponse

/**
 * A data source of the router and device services on the shared HTTP client; [kind] picks the
 * configuration its call addresses are looked up in (see [BaseDataSource.fetchByKind]). The other
 * names are those the device services call the base steps by.
 */
abstract class AbstractDeviceApi(kind: Int = 0) :
    BaseDataSource(CacheSupport.getHttpClient(), j1_2(kind)) {

    /** The address of the call named [key]. */
    suspend fun getCustomUrl(key: String): String = fetchByKind(key)

    /** Logs the call's metrics, with the parsed envelope once there is one. */
    fun logResponse(response: HttpResponse, env: GenericResponse<*>?) = logMetrics(response, env)

    fun recordPerformance(response: HttpResponse, env: GenericResponse<*>?) = logMetrics(response, env)

    /** Throws the call's API error unless its HTTP status passed. */
    suspend fun checkResponse(response: HttpResponse) = throwApiError(response)
}
