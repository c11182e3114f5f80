/*
 * Creates service desk tickets through createTicket. It first builds a token from the device id,
 * an optional user id and a six-hour time bucket. That key is passed to i3_2.B together with a
 * decoded config value, and any failure yields an empty token. Next it uploads logs if the message
 * requests it and resolves the endpoint from remote config. It then sends everything via
 * fetchDecodedQuiet, wrapped in an ActionHandler. The parsed response is returned, or null on any
 * error other than cancellation.
 */
package servicedesk

import app.api.APIServiceImpl
import app.cache.BiClock
import app.cache.CryptoConfig
import app.cache.ServiceDeskConstants
import app.dashboard.callbacks.ActionHandler
import app.config.RemoteConfig
import app.logging.AppLoggerProvider
import app.logging.Logger2
import network.ApiService
import app.session2.SessionInfo
import app.session2.SessionManagerImpl
import app.dashboard.util.CommonUtils
import com.google.android.gms.internal.measurement.i3_2
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskMessage
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskResponse
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class ServiceDeskRepository(
    sessionInfo: SessionManagerImpl,
    deviceConfig: BiClock,
    apiService: APIServiceImpl
) : ServiceDeskGateway {

    val session: SessionInfo = sessionInfo
    val deviceConfig: BiClock = deviceConfig
    val apiService: ApiService = apiService
    val logger: Logger2 = CommonUtils.createRequest("ServiceDesk", "name", "ServiceDesk")

    override suspend fun createTicket(message: ServiceDeskMessage): ServiceDeskResponse? {
        val log = ServiceDeskConstants.serviceDeskConfig
        val text = try {
            val mgr = session as SessionManagerImpl
            val deviceId = mgr.getDeviceId(true)
            val userId = mgr.getUserId()
            i3_2(27)
            // index of the current six-hour window
            val hourBucket = (Date().time / 21600000L).toString()
            // A null or blank user id gives "deviceId|bucket" instead of "deviceId|userId|bucket".
            val key = if (!userId.isNullOrBlank()) {
                "$deviceId|$userId|$hourBucket"
            } else {
                "$deviceId|$hourBucket"
            }
            i3_2(27)
            i3_2.B(
                key,
                CryptoConfig.instance.decode("88xoxkpe+Facn6FLLwbY8g==oY1HcE1jLN5kk7SZhwYfCQ==")
            )
        } catch (e: Exception) {
            log.error("Exception in getServiceDeskToken")
            ""
        }
        log.debug("getServiceDeskToken  return serviceDeskToken")
        val session = session as SessionManagerImpl
        val routerInfo = session.getRouterInfo()

        return try {
            // Logs are uploaded only when the message asks for it; otherwise an empty list is
            // passed to the handler.
            val logUrl = if (message.uploadLog) {
                AppLoggerProvider.get().uploadAsync()
            } else {
                emptyList()
            }
            // The value is looked up by a two-part key path, and a null result falls back to the
            // fixed endpoint.
            val url = RemoteConfig.getService().getValue(
                listOf("log_service", "service_desk_create_ticket_api")
            )?: "https://servicedesk.example/servicedeskapi/fms/sendFeedbackVHF"
            val reso = apiService.fetchDecodedQuiet(
                ServiceDeskResponse.serializer(),
                url,
                ActionHandler(this, text, message, routerInfo, logUrl)
            )
            logger.info("Service Desk create ticket: $reso")
            reso
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network, decoding and other failures are logged and reach callers only as null.
            logger.error("Service Desk create ticket api error: ${e.message}")
            null
        }
    }
}
