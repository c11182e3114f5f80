/*
 * Serves two click roles from one class, picked by the constructor integer, and casts the target
 * to the type that role needs. The usage toggle flips the shared ServiceIdUtils.usageMode, reports
 * the new mode to analytics, refreshes the header through TalreNixBindingAction arity 2, and then
 * reloads the chart and summary. The other role is gated by a feature flag: it shows a configured
 * dialog and then dismisses the settings fragment's dialog.
 */
package app.talrenix.ui

import android.view.View
import app.dialog.DialogConfig
import app.playerview.PlayerViewHost
import com.pelvatix.homeapp.servicesummery.TalreNixFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import app.usage.util.ServiceIdUtils

/**
 * Click listener selected by [_arity]:
 *  - 0 toggles the usage mode of a [TalreNixFragment] and reloads it
 *  - others apply new dialog settings for a [PlayerViewHost] and dismiss its dialog
 */
internal class TalreNixClickListener(
    private val `_arity`: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (`_arity`) {
            0 -> {
                // target must be a TalreNixFragment for arity 0 and a PlayerViewHost
                // otherwise. Any other type throws ClassCastException.
                val fragment = target as TalreNixFragment
                fragment.showProgress(null)
                fragment.viewModel.pendingFlag = true
                // Only DEFAULT becomes TIME; every other mode becomes DEFAULT, so TIME becomes
                // DEFAULT and reports ServiceIDDataToggleClick.
                val serviceId = if (ServiceIdUtils.usageMode == UsageMode.DEFAULT) {
                    UsageMode.TIME
                } else {
                    UsageMode.DEFAULT
                }
                // This is set before the arity 2 binding below, which reads the value to pick the
                // icon and title.
                ServiceIdUtils.usageMode = serviceId
                if (serviceId == UsageMode.DEFAULT) {
                    fragment.performanceTimer
                        .reportClick(VZAnalyticConstants.Value.ServiceIDDataToggleClick)
                } else {
                    fragment.performanceTimer
                        .reportClick(VZAnalyticConstants.Value.ServiceIDTimeToggleClick)
                }
                fragment.withBinding(TalreNixBindingAction(fragment, 2))
                fragment.parseBarChartData()
                fragment.loadServiceSummary()
                fragment.hideProgress()
            }

            else -> {
                val source = target as PlayerViewHost
                val context = source.settingsFragment
                // If featureFlags is null or the check is false, the click does nothing and the
                // dialog stays open.
                if (context.featureFlags?.isEnabled(29) == true) {
                    val builder = DialogConfig.Builder(context.featureFlags!!.getDialogBuilder())
                    builder.setType(3)
                    builder.dialogOption = -3
                    context.featureFlags!!.showDialogConfig(DialogConfig(builder))
                    context.dialog.dismiss()
                }
            }
        }
    }
}
