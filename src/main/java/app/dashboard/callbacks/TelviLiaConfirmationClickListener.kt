/*
 * Handles the three buttons of the Wi-Fi backup confirmation bottom sheet, chosen by the type
 * given at construction: 0 is start, 1 is extend, and any other value is cancel. Every branch logs
 * a backup_check BI event built from AnalyticsHelper's current user info, reports a click and
 * writes a debug line. Each branch then ends by calling sendResult with the matching
 * TelviLiaBottomSheetAction, which HomeFragmentResultListener's non-conflict branch handles.
 */
package app.dashboard.callbacks

import android.view.View
import com.pelvatix.homeapp.app.dashboard.fragments.TelviLiaConfirmationBottomSheetFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TelviLiaConfirmationBottomSheetFragment.TelviLiaBottomSheetAction
import com.pelvatix.homeapp.common.metrics.bi.BITelviLiaEvent
import app.analytics.AnalyticsHelper
import app.json.JsonCodec
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSessionStartConfirmation

class TelviLiaConfirmationClickListener(private val fragment: TelviLiaConfirmationBottomSheetFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The click is reported before the BI event here, while the cancel branch logs the
                // event first and then picks which click to report.
                fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.TelviLiaStartSessionButton)
                val setupUserConfirmAction = BITelviLiaEvent.SetupConfirmationAction.START
                val userInfo = AnalyticsHelper.buildUserInfo()
                // Each field except userAction comes from one buildUserInfo call made for this
                // click.
                val eventData = BITelviLiaSessionStartConfirmation(
                    userId = userInfo.userId,
                    mtn = userInfo.mtn,
                    lob = userInfo.lob,
                    routerModel = userInfo.routerModel,
                    timestamp = userInfo.timestamp,
                    userAction = setupUserConfirmAction.value
                )
                AnalyticsHelper.logEvent(
                    "backup_check",
                    JsonCodec.encode(BITelviLiaSessionStartConfirmation.serializer(), eventData)
                )

                fragment.logger.debug("Start Extend Session button clicked")
                // sendResult is the last step, after analytics and logging have been sent.
                fragment.sendResult(TelviLiaBottomSheetAction.START_SESSION)
            }

            1 -> {
                // The extend branch repeats the start branch's steps, differing in the click
                // value, the debug text and the EXTEND_SESSION result.
                fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.TelviLiaExtendSessionButton)
                val setupUserConfirmAction = BITelviLiaEvent.SetupConfirmationAction.START
                val userInfo = AnalyticsHelper.buildUserInfo()
                val eventData = BITelviLiaSessionStartConfirmation(
                    userId = userInfo.userId,
                    mtn = userInfo.mtn,
                    lob = userInfo.lob,
                    routerModel = userInfo.routerModel,
                    timestamp = userInfo.timestamp,
                    userAction = setupUserConfirmAction.value
                )
                AnalyticsHelper.logEvent(
                    "backup_check",
                    JsonCodec.encode(BITelviLiaSessionStartConfirmation.serializer(), eventData)
                )

                fragment.logger.debug("Extend Session button clicked")
                fragment.sendResult(TelviLiaBottomSheetAction.EXTEND_SESSION)
            }
            else -> {
                // Only this branch uses the CANCEL confirmation action in the BI event.
                val setupUserConfirmAction = BITelviLiaEvent.SetupConfirmationAction.CANCEL
                val userInfo = AnalyticsHelper.buildUserInfo()
                val eventData = BITelviLiaSessionStartConfirmation(
                    userId = userInfo.userId,
                    mtn = userInfo.mtn,
                    lob = userInfo.lob,
                    routerModel = userInfo.routerModel,
                    timestamp = userInfo.timestamp,
                    userAction = setupUserConfirmAction.value
                )
                AnalyticsHelper.logEvent(
                    "backup_check",
                    JsonCodec.encode(BITelviLiaSessionStartConfirmation.serializer(), eventData)
                )
                // The sheet's current ui state, read at the moment of the click, decides the
                // cancel click: startSession true reports the cancel-start value, and false
                // reports the cancel-extend value.
                val state = fragment.uiState.value
                if (state.startSession) {
                    fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.TelviLiaCancelStartSessionButton)
                } else {
                    fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.TelviLiaCancelExtendSessionButton)
                }

                fragment.logger.debug("Cancel button clicked")
                // HomeFragmentResultListener reports its own CancelButton click when it receives
                // CANCEL, separate from the clicks reported here.
                fragment.sendResult(TelviLiaBottomSheetAction.CANCEL)
            }
        }
    }

}
