/*
 * Picks a self-setup-capable device from the boot-up data and builds the Intent that opens
 * FWAActivity for it, carrying session cookies and device extras. Building the intent also stores
 * the session ID and mtn on TelviLiaSession and submits an MTR log event describing the start. It
 * then logs the intent's extras with sensitive values masked. findLaunchIntent is the entry point,
 * and createSelfSetupIntent can be called directly when the device is already known.
 */
package app.equipment.router

import android.content.Context
import android.content.Intent
import app.bootup.BaseViewModel
import app.config.RemoteConfig
import app.dashboard.util.CommonUtils
import app.json.Base64Encoder
import app.json.JsonCodec
import app.serial.KeyValueSerializer
import app.serial.StringSerializer
import app.session2.SessionManager
import app.telvilia.TelviLiaSession
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.cybemex.dione.integration.FWAActivity
import loggers.LoggerFactory
import logging.TaggedLogger

class SelfSetupLauncher : BaseViewModel(0) {
    val logger: TaggedLogger = LoggerFactory.create("RouterSetupViewModel", "tag", "RouterSetupViewModel")

    /**
     * Returns null when there is no boot-up data or no device qualifies. The selected device wins
     * whenever it is capable, even if its setup is already complete.
     */
    suspend fun findLaunchIntent(context: Context): Intent? {
        val bootUp = CommonUtils.getBootUp(SessionManager)
        // Prefer the selected device
        bootUp?.selectedDevice?.let { sel ->
            if (sel.isSelfSetupCapable()) {
                return createSelfSetupIntent(context, sel)
            }
        }

        // Else choose the first capable device whose self-setup is not complete (flag false)
        val selected = bootUp?.devices?.firstOrNull { it.isSelfSetupCapable() && it.isSetupComplete == false } ?: return null
        return createSelfSetupIntent(context, selected)
    }

    suspend fun createSelfSetupIntent(context: Context, device: Device): Intent {
        val cookies = TelviLiaSession.fetchSessionCookies()

        val intent = Intent(context, FWAActivity::class.java).apply {
            putExtra("token", cookies.idToken)
            putExtra("sessionId", cookies.soeSessionID)
            putExtra("channelId", cookies.channelID)

            // HashMap is Serializable, so putExtra stores it as a Serializable extra; fivegMdn is
            // left out when the device has no mdn.
            val extraParams = HashMap<String, String>()
            device.mdn?.let { extraParams["fivegMdn"] = it }
            extraParams["plan"] = "telviLia"
            putExtra("extraParameters", extraParams)
        }

        // Record the self-setup start and report it as an MTR log event
        val env = RemoteConfig.getInstance().getValue(listOf("user_management", "gts_environment")) ?: "PRODUCTION"
        val mtn = device.mdn.orEmpty()
        TelviLiaSession.soeSessionID = cookies.soeSessionID
        TelviLiaSession.mtn = mtn

        val props = mapOf(
            "screen" to "DioneForHome",
            "event" to "StartSelfSetup",
            "env" to env,
            "soeSessionID" to cookies.soeSessionID,
            "channelID" to cookies.channelID,
            "mtn" to mtn,
            "plan" to "telviLia"
        )
        // The properties become JSON, then Base64, and travel as the single msg entry of the log's
        // properties.
        val json = JsonCodec.DEFAULT.encode(KeyValueSerializer(StringSerializer, StringSerializer, 1), props)
        val encoded = Base64Encoder.encode(json)
        val logProps = mutableMapOf("msg" to encoded)
        val propsWriter = x0_2.t(logProps, "logs", logProps, 0, "props")
        val log = Log(LogEventType.MTR)
        propsWriter.invoke(log.properties)
        LogUploader.submit(log)
        logger.error("Self install launch intent created:: ${intent.component}")
        // Each extra key is logged, but the token, session, channel and extraParameters values are masked.
        intent.extras?.keySet()?.forEach { key ->
            // The ID token, session and channel IDs and the mdn are kept out of the log
            val value = if (key in setOf("token", "sessionId", "channelId", "extraParameters")) "<hidden>" else intent.extras?.get(key)
            logger.error("Key: $key, Value: $value")
        }

        return intent
    }
}
