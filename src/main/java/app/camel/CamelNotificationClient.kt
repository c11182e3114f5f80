/*
 * Talks to a remote notification service for one device: getting and renewing an auth token,
 * registering and deregistering the device, and acknowledging shown notifications.
 * acknowledgeNotification, deregister and registerDevice each get a token through
 * getOrRequestToken and send it as the Authorization header. getOrRequestToken first tries
 * renewToken on any cached token and otherwise asks for a new one. Endpoints are read from
 * RemoteConfig under "notifications", most with a built-in fallback address. State shared across
 * calls lives in the auth cache: "camelToken" holds the latest token, and "camelRegStatus" makes
 * registerDevice skip the call once it is "true", until deregister resets it.
 */
package app.camel

import app.api.APIServiceImpl
import app.config.RemoteConfig
import app.logging.Logger
import app.network.ApiService
import app.session2.SessionInfo
import app.session2.SessionManagerImpl
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.notification.model.CamelAckResponse
import com.pelvatix.vz_common_mw_lib.notification.model.CamelRegisterRequest
import com.pelvatix.vz_common_mw_lib.notification.model.CamelRegistrationResponse
import com.pelvatix.vz_common_mw_lib.notification.model.CamelRenewTokenRequest
import com.pelvatix.vz_common_mw_lib.notification.model.CamelTokenRequest
import com.pelvatix.vz_common_mw_lib.notification.model.CamelTokenResponse
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import storage.CacheQueries

/**
 * CamelNotificationClient handles device Camel registration,
 * unregistration (deregister), token management, and notification acknowledgment.
 * The Camel token and the registration status are kept in the cache.
 */
class CamelNotificationClient(
    sessionInfo: SessionManagerImpl, apiService: APIServiceImpl
) {

    /**
     * Stored under interface types, so each method casts apiService back to APIServiceImpl to
     * reach fetchDecodedQuiet. The cast holds because the constructor only accepts APIServiceImpl;
     * registerDevice does the same with sessionInfo.
     */
    val sessionInfo: SessionInfo = sessionInfo
    val apiService: ApiService = apiService

    val logger: Logger by lazy { Logger("CamelNotificationClient") }


    /**
     * Acknowledge notification with CAMEL service.
     */
    suspend fun acknowledgeNotification(type: Int, txId: String): CamelAckResponse? {
        // Fetched outside the try, since getOrRequestToken handles its own request errors; an
        // empty result is still sent as the Authorization header.
        val token = getOrRequestToken()
        logger.info("Acknowledge for Camel notification notificationTypeId [$type] Received TxId [$txId]")
        // This endpoint has no fallback, so a missing config key makes the !! throw, which the
        // catch below turns into a null result.
        return try {
            (apiService as APIServiceImpl).fetchDecodedQuiet<CamelAckResponse>(
                CamelAckResponse.serializer(),
                RemoteConfig.getInstance()
                    .getString(listOf("notifications", "camel_acknowledge"))!!
            ) {
                header(HttpHeaders.Authorization, token)
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                header(HttpHeaders.Accept, ContentType.Application.Json)

                // Hand-built JSON with one entry in the "Id" array, and txId is inserted as is:
                // txId "abc" gives {"Id":[{"gid":"<gid>","txid":"abc","status":"shown"}]}.
                setBody(
                    StringBuilder()
                        .append("""{"Id":[{"gid":"""")
                        .append(db_2.a(sessionInfo))
                        .append("""","txid":"""")
                        .append(txId)
                        .append("""","status":"shown"}]}""").toString()
                )
            }
        } catch (e: Exception) {
            // Any failure, whether config, network or decoding, gives null, so callers cannot tell
            // which one happened.
            logger.error("Camel Acknowledge api error: ${e.message}")
            null
        }
    }

    /**
     * Deregister device from CAMEL notification service and clear local token and registration status.
     */
    suspend fun deregister(): CamelRegistrationResponse? {
        // Stays null if anything in the try throws, and that null is what the caller receives.
        var response: CamelRegistrationResponse? = null
        try {
            val token = getOrRequestToken()
            response = (apiService as APIServiceImpl).fetchDecodedQuiet<CamelRegistrationResponse>(
                CamelRegistrationResponse.serializer(),
                RemoteConfig.getInstance()
                    .getString(listOf("notifications", "camel_unregister"))
                    ?: "https://registration.example/registration/CloudLive/api/RegistrationGateway/UnRegisterDevice") {
                header(HttpHeaders.Authorization, token)
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                header(HttpHeaders.Accept, ContentType.Application.Json)
                // Body is {"GroupId":"<a>","UUID":"<b>"}, built from the same two session-derived
                // values the other calls use.
                setBody(
                    StringBuilder()
                        .append("""{"GroupId":"""")
                        .append(db_2.a(sessionInfo))
                        .append("""","UUID":"""")
                        .append(db_2.b(sessionInfo))
                        .append(""""}""").toString()
                )
            }
            // The status code is only logged. The cache below is reset for any code, as long as
            // the request itself did not throw.
            logger.info("Camel device deregister status [${response.statusCode}]")

            // Clear cache on deregister
            CacheQueries.putAuth("camelRegStatus", "false")
            // With the flag at "false" the next registerDevice call goes through. With the token
            // at "" getOrRequestToken skips renewal and requests a fresh one.
            CacheQueries.putAuth("camelToken", "")
        } catch (e: Exception) {
            // On failure the cache is left unchanged, so a stored "true" registration flag
            // survives.
            logger.error("Camel device deregister api error: ${e.message}")
        }
        return response
    }

    /**
     * Renews the cached Camel token if there is one, otherwise requests a new one.
     */
    suspend fun getOrRequestToken(): String {
        // A missing entry and an empty string are treated alike, because deregister and a failed
        // renewal both store "".
        val cached =
            CacheQueries.getAuth("camelToken")?.value
        // A cached token is never returned as is. It is always renewed, and a failed renewal
        // clears the cached token and falls back to a fresh token request.
        if (!cached.isNullOrEmpty()) {
            val renewed = renewToken(cached)
            if (renewed.isNotEmpty()) return renewed
            CacheQueries.putAuth("camelToken", "")
        }

        val uid =
            db_2.b(sessionInfo)
        logger.info("Requesting Camel token...")
        // Unlike the other calls, this request sets no headers and no Authorization, since it is
        // how a first token is obtained.
        val request = CamelTokenRequest(
            strSystemId = BootInitializer.getPrimaryModule().appInfo.deviceType,
            strDeviceId = uid
        )
        // Null when the request throws, which the branch below reports as a failure with a null
        // status code.
        var response: CamelTokenResponse? = null
        try {
            response = (apiService as APIServiceImpl).fetchDecodedQuiet<CamelTokenResponse>(
                CamelTokenResponse.serializer(),
                RemoteConfig.getInstance()
                    .getString(listOf("notifications", "camel_token_service"))
                    ?: "https://notifications.example/notifications/CloudLive/api/TaaSGateway/v1/GetToken") {
                setBody(request)
            }
        } catch (e: Exception) {
            logger.error("Camel token api error: ${e.message}")
        }
        // If Data is present its tk is cached and returned: tk "X1" stores "X1" under "camelToken"
        // and returns "X1". Otherwise "" is returned and the cache is left as it was.
        return response?.Data?.let {
            logger.info("Camel token received")
            CacheQueries.putAuth("camelToken", it.tk)
            it.tk
        } ?: run {
            logger.info("Camel token api failed and status code is ${response?.StatusCode}")
            ""
        }
    }

    /**
     * Attempts to renew the Camel token using the current cached token.
     */
    suspend fun renewToken(cached: String): String {
        // Called by getOrRequestToken with the cached token, and an empty return tells that caller
        // to fall back to a new request.
        logger.info("Renewing Camel token...")
        val bLine = BootInitializer.getPrimaryModule().appInfo.deviceType
        val uid = db_2.b(sessionInfo)
        val request = CamelRenewTokenRequest(
            strSystemId = bLine, strDid = uid, strTk = cached
        )
        var resp: CamelTokenResponse? = null
        try {
            resp = (apiService as APIServiceImpl).fetchDecodedQuiet<CamelTokenResponse>(
                CamelTokenResponse.serializer(),
                RemoteConfig.getInstance()
                    .getString(listOf("notifications", "camel_renew_token"))
                    ?: "https://notifications.example/notifications/CloudLive/api/TaaSGateway/v1/GetRefreshToken/") {
                // The old token goes both in the Authorization header and in the body as strTk.
                header(HttpHeaders.Authorization, cached)
                setBody(request)
            }
        } catch (e: Exception) {
            logger.error("Camel refresh token api error: ${e.message}")
        }

        return resp?.Data?.let {
            // A renewed token replaces the cached one. On failure the old token is left in the
            // cache here, and getOrRequestToken clears it and requests a new one.
            CacheQueries.putAuth("camelToken", it.tk)
            it.tk
        } ?: run {
            // A failed response and a thrown request both end here and give "".
            logger.info("Camel token renewal failed and status code is ${resp?.StatusCode}")
            ""
        }
    }

    /**
     * Registers the device for Camel notifications unless it is already registered.
     */
    suspend fun registerDevice(device: Device, fcmToken: String): CamelRegistrationResponse? {
      var response: CamelRegistrationResponse? = null
        // A missing entry becomes the string "null", so only an exact "true" counts as registered.
        val statusValue = CacheQueries.getAuth("camelRegStatus")?.value.toString()
        if (statusValue == "true") {
            logger.info("Already registered to CAMEL.")
            return null
        }
        val token = getOrRequestToken()
        // Returns null without a request, the same result as the already-registered case above.
        if (token.isBlank()) return response
        logger.info("Registering FIOS device to Camel notification...")

        val deviceInfo = BootInitializer.getPrimaryModule()
        val session = sessionInfo as SessionManagerImpl
        // Only "wireline" and "wireless" fill the fields below; any other value leaves zip, misc1,
        // misc2 and misc3 null.
        val bl = session.getLineOfBusiness().key()
        var zip: Long? = null
        var serialNumber: String? = null
        var macAddr: String? = null
        var dcktId: String? = null

        // For wireline the identifier is split at its last four characters: "AABBCC1234" gives
        // serialNumber "1234" and macAddr "AABBCC". dcktId comes from the "dcktid" hash profile,
        // or null if there is none.
        if (bl == "wireline") {
            zip = session.getBootUp()?.zip?.toLong()
            serialNumber = device.getDeviceIdentifier()?.takeLast(4)
            macAddr = device.getDeviceIdentifier()?.dropLast(4)
            dcktId = device.hashProfiles?.find { it.key == "dcktid" }?.value
        } else if (bl == "wireless") {
            zip = 0
            // Split at the first "-": "AB12-XY9" gives macAddr "AB12" and serialNumber "XY9". With
            // no "-", both calls return the whole identifier.
            serialNumber = device.getDeviceIdentifier()?.substringAfter("-")
            macAddr = device.getDeviceIdentifier()?.substringBefore("-")
        }
        try {
            response = (apiService as APIServiceImpl).fetchDecodedQuiet<CamelRegistrationResponse>(
                CamelRegistrationResponse.serializer(),
                RemoteConfig.getInstance()
                    .getString(listOf("notifications", "camel_register"))
                    ?: "https://registration.example/registration/CloudLive/api/RegistrationGateway/v3/RegisterDevice") {
                header(HttpHeaders.Authorization, token)
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                header(HttpHeaders.Accept, ContentType.Application.Json)
                // last_login is the current epoch time in milliseconds as a string, and push_id
                // carries the caller's fcmToken.
                setBody(
                    CamelRegisterRequest(
                        bLine = deviceInfo.appInfo.deviceType,
                        idm = deviceInfo.appInfo.app,
                        push_id = fcmToken,
                        uuid = db_2.b(sessionInfo),
                        zip = zip,
                        misc1 = macAddr,
                        misc2 = serialNumber,
                        misc3 = dcktId,
                        last_login = "${System.currentTimeMillis()}",
                        feature_code_feature_state = device.featureCodeFeatureState,
                    )
                )
            }
            // Only status code 0 sets the flag. Other codes are returned to the caller with the
            // flag unset, so the next call tries again.
            if (response.statusCode == 0) {
                logger.info("Camel notification registration success")
                CacheQueries.putAuth(
                    "camelRegStatus",
                    value = "true"
                )
            }
        } catch (e: Exception) {
            // A thrown request leaves response null and the flag unchanged.
            logger.error("Camel device registration api error: ${e.message}")
        }
        return response
    }
}
