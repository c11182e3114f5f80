/*
 * Starts the TelviLia self-setup flow from the home screen. It reports the button click, then
 * looks for a launch intent. Only when one is found does it hand i9_2.t a block, using the IO
 * dispatcher, that logs a setup_start analytics event and then launches the intent.
 */
package app.dashboard.callbacks

import app.analytics.AnalyticsHelper
import app.json.JsonCodec
import app.telvilia.TelviLiaSession
import analytics.ScreenActionTracker
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupStart
import dispatch.IoDispatcher

/**
 * The click is reported before the intent lookup, so it is counted even when no intent is found.
 */
suspend fun startTelviLiaFlow(fragment: HomeFragment) {
    (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.TelviLiaStartSelfSetupButton)
    // If no launch intent is found, nothing happens after the click report.
    fragment.selfSetupLauncher.value.findLaunchIntent(fragment.requireContext())?.let { intent ->
        i9_2.t(IoDispatcher.instance) {

            val userInfo = AnalyticsHelper.buildUserInfo()
            // Carries the current TelviLiaSession id so this event can be matched to the rest of
            // the session.
            val setupStart = BITelviLiaSetupStart(
                userInfo.userId,
                userInfo.mtn,
                userInfo.lob,
                userInfo.routerModel,
                userInfo.timestamp,
                TelviLiaSession.soeSessionID
            )
            // The event is JSON-encoded with the class's serializer and logged before the launcher
            // is called.
            AnalyticsHelper.logEvent(
                "setup_start",
                JsonCodec.encodeToString(BITelviLiaSetupStart.serializer(), setupStart)
            )
            fragment.telviLiaLauncher.launch(intent)
        }
    }
}
