/*
 * Turns screen interactions into BI UserAction events. Each report method takes
 * copyWithSameScreen() of a base action built for this screen, sets an action label and value on
 * it, and hands it to the shared sendUserAction. sendUserAction serializes the action to JSON and
 * logs it as a "UserAction" event. The two performance timer methods bypass UserAction entirely:
 * they pass the value's metric name to BiEventLogger's startTimer and stopTimer.
 */
package analytics

import com.pelvatix.homeapp.common.metrics.bi.model.UserAction
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BIUserAction
import app.json.JsonCodec
import app.analytics2.BiEventLogger
import support.LoggerFactory
import app.constants2.AnalyticsTracker

class ScreenActionTracker(
    val screenName: String,
    val screenType: String,
) : AnalyticsTracker {

    /**
     * Built once, on first use, from screenName and screenType, with empty action and value fields
     * that the report methods fill in on the result of copyWithSameScreen().
     */
    private val userActionLazy = lazy { UserAction(screenName, screenType, "", "") }
    private val pendingActions = LoggerFactory.createBuffer<Any>(16)

    companion object {
        // The last two fields (mtn and session id) are always sent empty.
        fun sendUserAction(action: UserAction) {
            // Only the screen name, screen type, action and value carry over from the UserAction
            // into the BI model.
            val model = BIUserAction(action.screenName, action.screenType, action.action, action.value, "", "")

            val encoded = JsonCodec.Default.encodeToString(BIUserAction.serializer(), model)
            BiEventLogger.logEvent(Event("UserAction", encoded))
        }
    }

    fun getUserAction(): UserAction {
        return userActionLazy.value
    }

    override fun reportModify(value: VZAnalyticConstants.Value) {
        val action = getUserAction().copyWithSameScreen()
        action.action = VZAnalyticConstants.Action.Modify.getLabel()
        action.value = value.getText()

        sendUserAction(action)
    }

    override fun startPerformanceTimer(value: VZAnalyticConstants.PerformanceDuration) {
        BiEventLogger.startTimer(value.getMetricName())
    }

    /**
     * Sends the same Click label as reportClick, but takes the value as a raw string instead of
     * reading it from a Value's getText().
     */
    override fun reportClickValue(value: String) {
        val action = getUserAction().copyWithSameScreen()
        action.action = VZAnalyticConstants.Action.Click.getLabel()
        action.value = value

        sendUserAction(action)
    }

    override fun reportToggle(value: VZAnalyticConstants.Value) {
        val action = getUserAction().copyWithSameScreen()
        action.action = VZAnalyticConstants.Action.Toggle.getLabel()
        action.value = value.getText()

        sendUserAction(action)
    }

    override fun reportClick(value: VZAnalyticConstants.Value) {
        val action = getUserAction().copyWithSameScreen()
        action.action = VZAnalyticConstants.Action.Click.getLabel()
        action.value = value.getText()

        sendUserAction(action)
    }

    override fun stopPerformanceTimer(value: VZAnalyticConstants.PerformanceDuration) {
        BiEventLogger.stopTimer(value.getMetricName())
    }
}
