/*
 * Turns Dione callbacks into analytics and logging. Each page change is reported as a
 * screen-launch user action, and page ids found in TelviLiaSession's gateway-lights or
 * support-action key sets also produce an encoded Splunk metric that LogUploader submits. A
 * support request logs a setup_request_support event, copies its payload into the intent extras
 * and starts FWAChatbotActivity from the HomeFragment. A tap is reported as a click with its page
 * id and label. The page-change and support paths read TelviLiaSession.soeSessionID and
 * AnalyticsHelper's user info at call time rather than caching them.
 */
package app.dashboard.callbacks

import android.app.Activity
import android.content.Intent
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.app.dashboard.viewmodel.FWAChatbotActivity
import app.analytics.AnalyticsHelper
import app.json.Base64Encoder
import app.json.JsonCodec
import app.telvilia.TelviLiaSession
import app.reflect.TaskRegistry
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BIUserAction
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupRequestSupport
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.logger.event.SplunkHTTPMetric
import com.cybemex.dione.integration.FWAEventListener
import androidx.core.os.bundleOf

/**
 * Reports Dione page changes and taps to analytics and opens the chatbot when support is requested.
 */
class FwaEventHandler(private val fragment: HomeFragment) : FWAEventListener {
    override fun onPageChange(newPageId: String, userEntities: HashMap<*, *>?) {
        // 1. Log User Action (Standard Analytics)
        val userAction = VZAnalyticConstants.Action.ScreenLaunched.value
        val userInfo = AnalyticsHelper.buildUserInfo()
        AnalyticsHelper.logEvent(
            "UserAction",
            JsonCodec.encode(
                BIUserAction.serializer(),
                BIUserAction(
                    screenName = newPageId,
                    screenType = VZAnalyticConstants.General.Screen.value,
                    action = userAction,
                    value = "",
                    mtn = userInfo.mtn,
                    soeSessionID = TelviLiaSession.soeSessionID
                )
            )
        )

        // 2. Splunk metric, only for known Dione pages
        val session = TelviLiaSession

        // The gateway-lights set is checked first, so an id in both sets yields 200 and OK. An id
        // in neither set returns here, after the user action above has already been logged.
        val (code, msg) = when {
            session.gatewayLightsKeys.contains(newPageId) -> 200 to "OK"
            session.supportActionKeys.contains(newPageId) -> 400 to "Bad Request - $newPageId"
            else -> return
        }

        val splunkPayload = SplunkHTTPMetric(
            url = "DioneForHomeApiResultCode",
            status = code,
            desc = msg,
            txnId = TelviLiaSession.soeSessionID,
            0L
        )

        // The metric is JSON-encoded and then Base64-encoded before going under the msg key.
        val logData = mutableMapOf(
            "msg" to Base64Encoder.encode(JsonCodec.encode(SplunkHTTPMetric.serializer(), splunkPayload))
        )

        // A 200 result becomes an MTR-type log and a 400 an ERR-type one; the two branches differ
        // only in that type and in the 0 or 1 passed alongside logData.
        val log = if (code == 200) {
            val fillProps = x0_2.t(logData, "logs", logData, 0, "props")
            Log(LogEventType.MTR).also { fillProps.invoke(it.properties) }
        } else {
            val fillProps = x0_2.t(logData, "logs", logData, 1, "props")
            Log(LogEventType.ERR).also { fillProps.invoke(it.properties) }
        }

        LogUploader.submit(log)
    }

    override fun onStartSupport(activity: Activity, supportPayload: java.util.HashMap<*, *>?) {
        fragment.logger.error("** ${fragment.logTag}: onStartSupport(): supportPayload = $supportPayload**")

        val userInfo = AnalyticsHelper.buildUserInfo()

        AnalyticsHelper.logEvent(
            "setup_request_support",
            JsonCodec.encode(
                BITelviLiaSetupRequestSupport.serializer(),
                BITelviLiaSetupRequestSupport(
                    userId = userInfo.userId,
                    mtn = userInfo.mtn,
                    lob = userInfo.lob,
                    routerModel = userInfo.routerModel,
                    timestamp = userInfo.timestamp,
                    soeSessionID = TelviLiaSession.soeSessionID
                )
            )
        )

        val intent = Intent(fragment.requireContext(), FWAChatbotActivity::class.java)
        supportPayload?.let {
            // Keys are turned into strings with toString, so a key 7 becomes "7". If two keys give
            // the same string, the later pair in iteration order overwrites the earlier one in the
            // bundle.
            intent.putExtras(bundleOf(*it.toList().map { (k, v) -> k.toString() to v }.toTypedArray()))
        }

        TaskRegistry.refresh()
        fragment.startActivity(intent)
    }

    /**
     * Only the label and page id are reported; the data map is not read.
     */
    override fun onUserTapAction(pageId: String, label: String, data: HashMap<*, *>?) {
        AnalyticsHelper().reportUserAction(VZAnalyticConstants.Action.Click.value, pageId, label)
    }
}
