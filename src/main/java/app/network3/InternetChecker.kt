/*
 * Tests internet reachability by sending a GET request to a URL read from remote config, with a
 * fixed address used when the config lookup returns null. The request is built by hand and
 * executed through HttpStatement on the given apiService. Only status 200 or 204 counts as online,
 * and any exception is logged and reported as offline instead of propagating.
 */
package app.network3

import network.ApiConfig
import app.config.RemoteConfig
import app.dashboard.util.CommonUtils
import app.logging.Logger2
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.client.statement.HttpStatement
import io.ktor.client.request.url
import io.ktor.http.HttpMethod as ApiRoute
import io.ktor.http.HttpStatusCode as ApiStatus
import io.ktor.client.statement.HttpStatement as ApiCall
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder

class InternetChecker(private val apiService: ApiConfig) : AntennaListener {

    private val logger: Logger2 = CommonUtils.createRequest("NetworkService", "name", "NetworkService")

    override suspend fun checkInternet(): Boolean {
        return try {
            logger.info("Network check -> Started")

            val requestBuilder = RequestBuilder().apply {
                // Only a null config value triggers the fallback URL; any other returned string is
                // used unchanged.
                url(
                    RemoteConfig.getService().getString(
                        listOf("user_management", "internet_check_url")
                    ) ?: "https://clients3.google.com/generate_204"
                )
                method = HttpMethod.Get
            }
            val request = HttpStatement(requestBuilder, apiService)
            val response = request.execute()

            val status = response.status
            logger.info("Network check -> API Status $status")
            // Either of these statuses means the check URL was reachable
            val isAvailable = status == HttpStatusCode.OK || status == HttpStatusCode.NoContent
            logger.info("Network check -> isInternet available $isAvailable")
            logger.info("Network check -> Completed")
            // For example, a 301 redirect or a 500 status returns false here, just like a thrown
            // error.
            isAvailable
        } catch (e: Exception) {
            logger.info("Network check -> Error: ${e.message}")
            // Failures are logged at info level, so callers see the same false for errors and for
            // unexpected statuses.
            false
        }
    }
}
