package webview.bridge

import com.google.android.gms.internal.mlkit_vision_barcode.ra_2
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import app.config.RemoteConfig
import logging.AppLogger as Logger
import app.session2.SessionManager as AccountProvider
import storage.CacheQueries
import java.util.UUID

/**
 * Provides utility functions for WebView-related operations, such as building the custom User-Agent string
 * and generating the parameters for the punch-out flow.
 */
object WebUtils {
    
    private val logger = Logger("WebUtils")
    
    /**
     * Builds a standardized custom User-Agent string for the WebView client.
     * It applies dynamic device, operating system, and app information to the
     * base user agent template retrieved from remote configuration.
     *
     * @return The fully formatted User-Agent string.
     */
    fun buildUserAgent(): String {
        val template = RemoteConfig.getInstance()
            .getString(listOf("static_resources", "user_agent"))

        val module = BootInitializer.getPrimaryModule()
        val device = module.deviceInfo
        // Any device type other than "android" (case-insensitive) is tagged IOS, including blank
        // values.
        val deviceType = if (device.deviceType.equals("android", ignoreCase = true)) "AN" else "IOS"
        val appInfo = module.appInfo
        val manufacturer = device.manufacturer

        // A null or blank template falls back to the built-in format. Placeholders not listed here
        // stay in the string as literal text.
        val userAgent = if (!template.isNullOrBlank()) {
            template
                .replace("{{releaseVer}}", appInfo.releaseVer)
                .replace("{{osName}}", ra_2.j(device.deviceType))
                .replace("{{osVer}}", device.OSVer.toString())
                .replace("{{deviceName}}", "$manufacturer-${device.model}")
                .replace("{{deviceModel}}", device.model.toString())
                .replace("{{appVer}}", appInfo.appVer)
                .replace("{{deviceType}}", deviceType)
        } else {
            buildString {
                append("ACME_HOME_APP/")
                append(appInfo.releaseVer)
                append("(osName:")
                append(ra_2.j(device.deviceType))
                append(";osVersion:")
                append(device.OSVer.toString())
                append(";deviceName:")
                append(manufacturer)
                append("-")
                append(device.model)
                append(";model:")
                append(device.model.toString())
                append(";HOME_APP_VERSION:")
                append(appInfo.appVer)
                append(";appReleaseVersion:")
                append(appInfo.releaseVer)
                append(";accept-language:en;channelId:ACME-HOME-")
                append(deviceType)
                append(")")

                // Only Android agents get the Mozilla suffix, e.g. OSVer 14 gives " Mozilla/5.0
                // (Android 14; Mobile)".
                if (deviceType == "AN") {
                    append(" Mozilla/5.0 (Android ${device.OSVer}; Mobile)")
                }
            }
        }
        logger.debug("UserAgent - $userAgent")
        return userAgent
    }

    /**
     * Generates the request parameters for the WebView punch-out flow.
     * This includes the ID token, session and channel info, and for wireline accounts the user info cookie.
     *
     * @return A map of required Punchout parameters.
     */
    suspend fun buildPunchOutParams(): HashMap<String, String> {
        val bootup = AccountProvider.getAccount().getBootup()
        // One random UUID serves as both soeSessionID and amID, so the two always match, and each
        // call yields a new one.
        val sessionId = UUID.randomUUID().toString()

        val params = hashMapOf<String, String>()

        // A missing idToken entry sends an empty IDToken rather than omitting the key.
        val idToken = CacheQueries.getAuth("idToken")?.value.orEmpty()
        params["IDToken"] = idToken

        params["punchOutFlow"] = "L2"
        params["soeSessionID"] = sessionId
        params["amID"] = sessionId
        params["channelID"] = "ACME-HOME"

        // Sends the raw deviceType, not the AN/IOS code used in the user agent.
        params["ostype"] = BootInitializer.getPrimaryModule().deviceInfo.deviceType

        // userinfo is added only for wireline accounts. A null bootup skips it.
        if (bootup?.getLineOfBusiness() == LineOfBusiness.WIRELINE) {
            AccountProvider.getAccount()
            val logonCookie = CacheQueries.getAuth("user_info_cookie")?.value
            params["userinfo"] = logonCookie.orEmpty()
        }
        return params
    }
}
