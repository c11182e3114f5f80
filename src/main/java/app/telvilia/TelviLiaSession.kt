package app.telvilia

import app.auth.TokenRefresher
import app.config.RemoteConfig
import app.json.Base64Encoder
import app.json.JsonCodec
import app.serial.KeyValueSerializer
import app.serial.StringSerializer
import app.session2.SessionManager
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import com.pelvatix.vz_common_mw_lib.telvilia.TelviLiaExitCode
import webview.bridge.WebUtils

object TelviLiaSession {

    val gatewayLightsKeys = listOf("niGatewayLights")
    val supportActionKeys = listOf("niTryAgain", "niGetSupport")

    fun getSessionInfoPingTime(): Int {
        // Falls back to 20 when the remote config has no value at this key path.
        return RemoteConfig.getInstance().getInt(listOf("wifi_backup", "get_session_info_ping_time")) ?: 20
    }

    /**
     * Reset to empty after each EndSelfSetup report, so a later report sends empty values unless
     * these are set again.
     */
    var soeSessionID = ""

    var mtn = ""

    /**
     * Returns true if wifi backup is enabled, the account is wireline
     * and no AF device is present on the account, else false
     */
    val isTelviLiaEligible: Boolean
        get() {
            // Checked first, so a disabled feature never reaches the session lookups.
            if (!isTelviLiaEnabled) return false
            return try {
                // A missing boot-up yields null, which is not WIRELINE, so the account is
                // ineligible.
                val isWirelineAccount =
                    SessionManager.getInstance().getBootUp()?.getLineOfBusiness() == LineOfBusiness.WIRELINE
                // An empty device list counts as having no AF device.
                val isNonAfDevice =
                    SessionManager.getInstance().getDevices().none {
                        it.isAfDevice
                    }
                isWirelineAccount && isNonAfDevice
            } catch (ex: Exception) {
                // Any failure while reading boot-up or device data counts as ineligible instead of
                // propagating.
                false
            }
        }

    /**
     * Returns true if feature_controls.wifi_backup_enabled is true in the remote config
     */
    val isTelviLiaEnabled: Boolean
        get() = RemoteConfig.getInstance().getBoolean(listOf("feature_controls", "wifi_backup_enabled"))
            ?: false

    /**
     * Reports the EndSelfSetup MTR log with the given exit code and clears the session values.
     */
    fun reportEndSelfSetup(exitCode: TelviLiaExitCode) {
        val mtrParams = mapOf(
            "screen" to "DioneForHome",
            "event" to "EndSelfSetup",
            "exitCode" to exitCode.code,
            "soeSessionID" to soeSessionID,
            "mtn" to mtn
        )
        // Every value is a string, so the map encodes with string serializers; the JSON is then
        // Base64-encoded into the msg property.
        val message = JsonCodec.Default.encodeToString(KeyValueSerializer(StringSerializer, StringSerializer, 1), mtrParams)
        val logs = mutableMapOf("msg" to Base64Encoder.encode(message))
        val log = Log(LogEventType.MTR)
        log.properties.putAll(logs)
        LogUploader.submit(log)
        // Cleared only after submitting, so the log carries the current values.
        soeSessionID = ""
        mtn = ""
    }

    /**
     * Renews the SSO session and returns the session cookies in the TelviLiaSDKCookies class
     * @return TelviLiaSDKCookies
     */
    suspend fun fetchSessionCookies(): TelviLiaSDKCookies {
        // Runs before buildPunchOutParams so the cookies are read after the renewal completes.
        TokenRefresher.renewSsoSession()
        val session = WebUtils.buildPunchOutParams()
        // A missing key becomes an empty string, but a present non-String value throws
        // ClassCastException on the cast.
        return TelviLiaSDKCookies(
            idToken = session["IDToken"] as String? ?: "",
            soeSessionID = session["soeSessionID"] as String? ?: "",
            channelID = session["channelID"] as String? ?: ""
        )
    }
}
