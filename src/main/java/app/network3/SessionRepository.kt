/*
 * Calls the session-related HTTP endpoints: SSO renewal, boot-up, device token, router nickname,
 * sign-out, terms of service and the user-info cookie. Each endpoint URL is read from a
 * remote-config key path and falls back to a fixed address when the key is absent. Most methods
 * catch exceptions, log them and return null or an error status instead of throwing. Renewal and
 * boot-up results are written to Base64-encoded log events, with type MTR on success and ERR on
 * failure. refreshCachedSso wraps renewSso and persists its result, and fetchBootUp hands its HTTP
 * response to parseBootUpResponse.
 */
@file:Suppress("UNCHECKED_CAST")

package app.network3

import app.api.APIServiceImpl
import app.api.BootUpResponseParser
import service.ApiService
import app.bootup.BootUpRequestAction
import storage.CacheQueries
import app.config.RemoteConfig
import app.dashboard.RouterDeviceRequestBuilder
import app.database2.SwitchFunction1
import devices.config.DeviceConfigInfo
import app.errors.fromException
import app.json.Base64Encoder
import k1.LoggerFactory
import logging.TaggedLogger
import app.mediasearch.MediaSearchUrls
import app.pendingauth.AppHelpers
import app.requests.InitContinuation
import app.session2.SessionManager
import app.session2.SessionStorage
import app.webview.logging.MapPutAllAction
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.session.models.DeviceTokenRequestHeaders
import com.pelvatix.vz_common_mw_lib.session.models.DeviceTokenResponse
import com.pelvatix.vz_common_mw_lib.session.models.RouterNicknameResponse
import com.pelvatix.vz_common_mw_lib.session.models.SignOutResponseModel
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.SsoRenewToken
import com.pelvatix.vz_common_mw_lib.session.models.TosRequest
import com.pelvatix.vz_common_mw_lib.session.models.TosResponse
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUpResponse
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.isSessionValid as isValid
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * Both clients arrive as APIServiceImpl but are stored as ApiService. Because of that, every call
 * site casts them back to APIServiceImpl, and the cast cannot fail for instances built through
 * this constructor.
 */
internal class SessionRepository (
  device: DeviceConfigInfo,

  loggingClient: APIServiceImpl,
  plainClient: APIServiceImpl) {

  /**
   * Used only by signOut, and by parseBootUpResponse for its Json configuration. Every other
   * request goes through apiServiceNoAuth.
   */
  private val apiService: ApiService = loggingClient
  private val apiServiceNoAuth: ApiService = plainClient

  private val logger: TaggedLogger by LoggerFactory.logger(21)

  /**
   * Renews the SSO token and stores the merged session. When the first attempt returns 401,
   * it is retried once with no cached boot-up and with the background flag set. The returned pair
   * is whichever attempt ran last.
   */
  suspend fun refreshCachedSso(cachedSso: Sso, cachedBootUp: BootUp?): Pair<HttpStatusCode, SsoRenewToken?> {
    // The first attempt sends the cached boot-up with the background flag off.
    var response = renewSso(cachedSso, cachedBootUp, false)
    
    // Retry once without the cached boot-up data
    if (response.first == HttpStatusCode.Unauthorized) {
      response = renewSso(cachedSso, null, true)
    }

    // Only the ID, refresh and access tokens, the expiry and the line of business come from the
    // renewal. Every other field keeps its cached value, and a missing line of business falls back
    // to the cached one.
    response.second?.let { renewToken ->
      val updatedSso = cachedSso.copy(
        accessToken = renewToken.accessToken ?: "",
        refreshToken = renewToken.refreshToken ?: "",
        expiryIn = renewToken.expiresIn.toString(),
        lob = renewToken.lob ?: cachedSso.lob,
        idToken = renewToken.idToken
      )
      // expiryIn is stored as the string form of expiresIn, and missing access or refresh tokens
      // become empty strings.
      SessionStorage.storeSso(updatedSso)
    } ?: CacheQueries.putAuth("idToken", "")

    return response
  }

  /**
   * Returns the HTTP status paired with the token. The token is non-null only when the status is
   * 2xx and isValid() passes on the decoded body. A 200 with an invalid body therefore returns
   * (200, null). An exception yields the status mapped by fromException() and a null token.
   */
  suspend fun renewSso(cachedSso: Sso, cachedBootUp: BootUp?, isBackgroundBootupNeeded: Boolean): Pair<HttpStatusCode, SsoRenewToken?> {
    var ssoResponse: SsoRenewToken? = null
    val status: HttpStatusCode = try {
      val host = MediaSearchUrls.atsBaseUrl
      val url = RemoteConfig.getService()
        .getString(listOf("user_management", "renew_token_api")) 
        ?: "https://sso.service.example/auth/renew/v1"

      // The InitContinuation builder receives the boot-up (which may be null), the SSO and the
      // background flag for this attempt.
      val response = (apiServiceNoAuth as APIServiceImpl).sendQuietRequest(url, InitContinuation(cachedBootUp, cachedSso, isBackgroundBootupNeeded))
      
      if (response.status.isSuccess()) {
        val body = response.body<SsoRenewToken>()
        if (body.isValid()) {
          ssoResponse = body
          val logs = mutableMapOf("msg" to Base64Encoder.encode("Renew sso success"))
          val props = MapPutAllAction(logs, 0)
          val log = Log(LogEventType.MTR)
          props.invoke(log.properties as MutableMap<Any?, Any?>)
          LogUploader.submit(log)
        } else {
          val logs = mutableMapOf("msg" to Base64Encoder.encode("Renew sso failure"))
          val props = MapPutAllAction(logs, 1)
          val log = Log(LogEventType.ERR)
          props.invoke(log.properties as MutableMap<Any?, Any?>)
          LogUploader.submit(log)
          ssoResponse = null
        }
      } else {
        val logs = mutableMapOf("msg" to Base64Encoder.encode("Renew sso failure"))
        val props = MapPutAllAction(logs, 1)
        val log = Log(LogEventType.ERR)
        props.invoke(log.properties as MutableMap<Any?, Any?>)
        LogUploader.submit(log)
        ssoResponse = null
      }
      // This status is returned even when the body failed validation, so callers must check the
      // token as well as the status.
      response.status
    } catch (e: Exception) {
      logger.error("Renew Token API Error " + e.message)
      val logs = mutableMapOf("msg" to Base64Encoder.encode("Renew sso failure: ${e.message}"))
      val props = MapPutAllAction(logs, 1)
      val log = Log(LogEventType.ERR)
      props.invoke(log.properties as MutableMap<Any?, Any?>)
      LogUploader.submit(log)
      ssoResponse = null
      e.fromException()
    }
    return Pair(status, ssoResponse)
  }

  /**
   * The boot-up URL depends on isAtsBootUp. Any exception, including one thrown while parsing,
   * becomes a BootUpResponse with no boot-up and the status produced by fromException().
   */
  suspend fun fetchBootUp(currentSso: Sso, isBackgroundBootupNeeded: Boolean): BootUpResponse {
    try {
      val url = MediaSearchUrls.getBootupUrl(currentSso.isAtsBootUp)

      val response = (apiServiceNoAuth as APIServiceImpl).sendQuietRequest(url, BootUpRequestAction(isBackgroundBootupNeeded, currentSso))
      return parseBootUpResponse(response, currentSso)
    } catch (e: Exception) {
      val logs = mutableMapOf("msg" to Base64Encoder.encode("BootUp API failure.: ${e.message}"))
      val props = MapPutAllAction(logs, 1)
      val log = Log(LogEventType.ERR)
      props.invoke(log.properties as MutableMap<Any?, Any?>)
      LogUploader.submit(log)
      logger.error("Boot-Up API Error " + e.message)
      return BootUpResponse(null, e.fromException())
    }
  }

  /**
   * Any request or decode failure is logged and leaves the result null. A non-blank eum in the
   * response is persisted under "deviceHashId", so a later call with a blank eum keeps the
   * previously stored value.
   */
  suspend fun fetchDeviceToken(headers: DeviceTokenRequestHeaders): DeviceTokenResponse? {
    var deviceToken: DeviceTokenResponse? = null
    try {
      val url = RemoteConfig.getService()
        .getString(listOf("pre_login_check", "device_token_api"))
        ?: "https://api.service.example/token/v5?enable=false"

      deviceToken = (apiServiceNoAuth as APIServiceImpl).fetchDecoded(DeviceTokenResponse.serializer(),
        url,
        { SwitchFunction1(12, headers)(this) })
    } catch (e: Exception) {
      logger.error("Device Token API Error " + e.message)
    }

    if (deviceToken?.eum != null && !deviceToken?.eum.isNullOrBlank()) {
      CacheQueries.putPersistent("deviceHashId", deviceToken?.eum ?: "")
    }
    return deviceToken
  }

  /**
   * Only an exact 200 counts as success. A 204 or any other 2xx is logged as a failure and
   * returned with a null boot-up.
   */
  suspend fun parseBootUpResponse(
    response: HttpResponse,
    currentSso: Sso
  ): BootUpResponse {
    if (response.status != HttpStatusCode.OK) {
      val logs = mutableMapOf("msg" to Base64Encoder.encode("BootUp API failure."))
      val props = MapPutAllAction(logs, 1)
      val log = Log(LogEventType.ERR)
      props.invoke(log.properties as MutableMap<Any?, Any?>)
      LogUploader.submit(log)
      return BootUpResponse(null, response.status)
    }

    // ATS boot-ups use a different parser for the same body.
    val parser = if (currentSso.isAtsBootUp) AppHelpers() else BootUpResponseParser()
    val responseString = response.bodyAsText(Charsets.UTF_8)
    // Both parsers take the raw text together with the Json instance of the logging client.
    val bootUp = parser.parseBootUp(responseString, (apiService as APIServiceImpl).json)

    // A single listed device becomes the selected one
    val bootUpUpdated = bootUp.devices?.let { devices ->
        if (devices.isNotEmpty() && devices.size == 1) {
            bootUp.withDevice(devices[0])
        } else bootUp
    } ?: bootUp

    // The success event is logged only after parsing has completed without throwing.
    val logs = mutableMapOf("msg" to Base64Encoder.encode("BootUp API success."))
    val props = MapPutAllAction(logs, 0)
    val log = Log(LogEventType.MTR)
    props.invoke(log.properties as MutableMap<Any?, Any?>)
    LogUploader.submit(log)
    return BootUpResponse(bootUpUpdated, response.status)
  }

  /**
   * Returns the decoded response, or null if the request or decoding throws.
   */
  suspend fun updateRouterNickname(currentDevice: Device, nickName: String): RouterNicknameResponse? {
    var routerNickname: RouterNicknameResponse? = null
    try {
      val url = RemoteConfig.getService()
        .getString(listOf("network_management", "router_nick_name"))
        ?: "https://api.service.example/gateway/nickname"

      routerNickname = (apiServiceNoAuth as APIServiceImpl).fetchDecodedQuiet(RouterNicknameResponse.serializer(),
        url,
        RouterDeviceRequestBuilder(currentDevice,nickName))
    } catch (e: Exception) {
      logger.error("update Router Nickname API Error " + e.message)
    }
    return routerNickname
  }

  /**
   * Unlike the other calls, this one goes through apiService, the logging client. The boot-up may
   * be null and is passed to the request builder as is.
   */
  suspend fun signOut(sso: Sso, bootUp: BootUp?): SignOutResponseModel? {
    var signOut: SignOutResponseModel? = null
    try {
      val url = RemoteConfig.getService()
        .getString(listOf("user_management", "logout_api"))
        ?: "https://sso.service.example/auth/revoke/v1"

      signOut = (apiService as APIServiceImpl).fetchDecodedQuiet(SignOutResponseModel.serializer(),
        url,
        SignOutRequestBuilder(bootUp, sso))
    } catch (e: Exception) {
      logger.error("Sign out error: ${e.message}")
    }
    return signOut
  }

  /**
   * Returns null when SessionManager holds no boot-up, when that boot-up has no selected device,
   * or when any exception occurs. Otherwise it returns the decoded response.
   */
  suspend fun updateTos(tosRequest: TosRequest): TosResponse? {
    try {
      SessionManager.getInstance().getBootUp()?.let {
        // The non-local return exits updateTos with the result of the inner let, which is null if
        // there is no selected device.
        return it.selectedDevice?.let { currentDevice ->
          val url = RemoteConfig.getService()
            .getString(listOf("user_management", "tos_update_url"))
            ?: "https://api.service.example/gateway/usertos"

          (apiServiceNoAuth as APIServiceImpl).fetchDecodedQuiet(TosResponse.serializer(),
            url,
            TosRequestBuilder(currentDevice, tosRequest))
        }
      }
    } catch (e: Exception) {
      return null
    }
    return null
  }

  /**
   * Because of runCatching, this returns Unit when the block completes and null when anything
   * throws, including a null bootUp hitting the !! operator. A non-200 status still returns Unit,
   * without storing anything.
   */
  suspend fun sendUserInfoCookie(bootUp: BootUp?): Unit? {
    return kotlin.runCatching {
      val url = RemoteConfig.getService()
        .getString(listOf("user_management", "user_info_url"))
        ?: "https://api.service.example/gateway/userinfocookie"
      
      val response = (apiServiceNoAuth as APIServiceImpl).sendRequest(url) { SwitchFunction1(11, bootUp!!)(this) }

      if (response.status == HttpStatusCode.OK) {
        val userInfo = response.bodyAsText(Charsets.UTF_8)

        // An error payload carries no cookie
        val cookie = try {
          // A body that mentions "responseCode" or "responseStatus" is treated as an error and
          // yields null. Otherwise every double quote is stripped, so a body of "abc" in quotes
          // becomes abc.
          if (!userInfo.contains("responseCode") && !userInfo.contains("responseStatus")) userInfo.replace("\"", "") else null
        } catch (e: Exception) {
          userInfo.replace("\"", "")
        }

        // A blank or null cookie leaves any previously stored cookie untouched.
        if (!cookie.isNullOrBlank()) {
          SessionStorage.storeUserInfoCookie(cookie)
        }
      }
    }.getOrNull()
  }
}
