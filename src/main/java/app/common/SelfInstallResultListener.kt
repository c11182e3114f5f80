/*
 * Handles the result of the self-install setup flow launched from the dashboard. onResult logs the
 * ActivityResult code, then 100 records completion, stores the backup state and reloads the shared
 * home model. 200 and 300 report failure or deferral to the TelviLia session. Each of these three
 * codes sends an analytics event built from the same user info and session ID, then navigates to
 * the home fragment. onFailure only writes a fixed log line.
 */
package app.common

import androidx.activity.result.ActivityResult
import app.analytics.AnalyticsHelper
import app.json.JsonCodec
import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import app.telvilia.TelviLiaSession
import analytics.TelviLiaEventData
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupDeferred
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupEnd
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupFailure
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.telvilia.TelviLiaExitCode
import com.pelvatix.homeapp.common.utils.AppPreferences
import listeners.DeviceDetailsListener
import app.exception.FailureListener

class SelfInstallResultListener(
    val activity: DashboardActivity
) : DeviceDetailsListener, FailureListener {

    override fun onResult(value: Any?) {
        // The cast throws ClassCastException for any other type; after it, value is smart-cast to
        // ActivityResult for the rest of the method.
        value as ActivityResult
        val info = "** ${activity.logTag}: getSelfInstallSDKResult(): resultCode = ${value.resultCode} **"
        activity.logger.info(info)
        // Codes other than 100, 200 and 300 match no branch, so only the log line above runs.
        when (value.resultCode) {
            100 -> {
                // The payload copies the built user info fields plus the current session ID and is
                // sent as JSON under the event name.
                val builtUserInfo: TelviLiaEventData = AnalyticsHelper.buildUserInfo()
                val stringResId = BITelviLiaSetupEnd(
                    builtUserInfo.userId,
                    builtUserInfo.mtn,
                    builtUserInfo.lob,
                    builtUserInfo.routerModel,
                    builtUserInfo.timestamp,
                    TelviLiaSession.soeSessionID
                )
                AnalyticsHelper.logEvent(
                    "setup_end",
                    JsonCodec.instance.encodeToString(BITelviLiaSetupEnd.serializer(), stringResId)
                )
                // The Wi-Fi backup state is kept as its ordinal under "wifi_backup_state", where
                // the home screen's card reads it.
                AppPreferences.store.preferences.edit()
                    .putInt("wifi_backup_state", Device.TelviLiaState.SetupComplete.ordinal).apply()
                activity.pendingHomeNavigation = true
                // ViewModelProvider(activity) returns the activity-scoped HomeViewModel, the same
                // instance its fragments share, so clearing setupPending and reloading affect the
                // home screen they show.
                val sharedViewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
                sharedViewModel.setupPending.value = false
                // The router info is read again, now with the backup set up.
                sharedViewModel.reload()
                activity.navigateTo(R.id.HomeFragment, null)
            }
            200 -> {
                val builtUserInfo: TelviLiaEventData = AnalyticsHelper.buildUserInfo()
                val stringResId1 = BITelviLiaSetupFailure(
                    builtUserInfo.userId,
                    builtUserInfo.mtn,
                    builtUserInfo.lob,
                    builtUserInfo.routerModel,
                    builtUserInfo.timestamp,
                    TelviLiaSession.soeSessionID
                )
                AnalyticsHelper.logEvent(
                    "setup_failure",
                    JsonCodec.instance.encodeToString(BITelviLiaSetupFailure.serializer(), stringResId1)
                )
                // Unlike success, failure and deferral report an exit code to the session
                // (RESULT_ABANDON for 300) and leave the preferences and view model unchanged.
                TelviLiaSession.reportEndSelfSetup(TelviLiaExitCode.RESULT_FAILURE)
                activity.navigateTo(R.id.HomeFragment, null)
            }
            300 -> {
                val builtUserInfo: TelviLiaEventData = AnalyticsHelper.buildUserInfo()
                val stringResId2 = BITelviLiaSetupDeferred(
                    builtUserInfo.userId,
                    builtUserInfo.mtn,
                    builtUserInfo.lob,
                    builtUserInfo.routerModel,
                    builtUserInfo.timestamp,
                    TelviLiaSession.soeSessionID
                )
                AnalyticsHelper.logEvent(
                    "setup_deferred",
                    JsonCodec.instance.encodeToString(BITelviLiaSetupDeferred.serializer(), stringResId2)
                )
                TelviLiaSession.reportEndSelfSetup(TelviLiaExitCode.RESULT_ABANDON)
                activity.navigateTo(R.id.HomeFragment, null)
            }
        }
    }

    /**
     * The exception is neither logged nor rethrown; only a fixed message is written.
     */
    override fun onFailure(exception: Exception) {
        activity.logger.info("Config update listener onFailure")
    }
}
