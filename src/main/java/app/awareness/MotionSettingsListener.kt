/*
 * Receives status from the motion sensing settings row. A toggle reports an on or off analytics
 * event through the holder's tracker, then passes the new state to onHistoryItemClick of the
 * holder's adapter. A menu name goes to onSettingsItemClick of the adapter passed in here, which
 * need not be the holder's.
 */
package app.awareness

import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class MotionSettingsListener(
    private val viewHolder: AltaZaSettingViewHolder,
    private val settings: ActivityDashboardAdapter
) : StatusCallback {

    override fun onEnabledChanged(enabled: Boolean) {
        when(enabled){
            true -> {
                viewHolder.analytics.reportToggle(VZAnalyticConstants.Value.MotionSensingOn)
            }
            false -> {
                viewHolder.analytics.reportToggle(VZAnalyticConstants.Value.MotionSensingOff)
            }
        }
        viewHolder.settings.onHistoryItemClick?.invoke(enabled)
    }

    override fun onMessage(menuName: String) {
        settings.onSettingsItemClick?.invoke(menuName)
    }
}
