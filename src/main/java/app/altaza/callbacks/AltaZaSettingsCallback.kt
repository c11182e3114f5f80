/*
 * Handles events from the motion-sensing settings screen of an AltaZaSettingsFragment. A toggle
 * change is reported to the fragment's analytics tracker, and a progress message is shown.
 * SetMotionSensing then runs through CommonUtils.launchInLifecycle with the dashboard view model.
 * Menu taps are matched by their label: the plan entry opens a web page in an ACTION_VIEW
 * activity, and the others pass a destination id to ea_2.L.
 */
package app.altaza.callbacks

import android.content.Intent
import android.net.Uri
import app.config.RemoteConfig
import app.home.ProgressConfig
import app.altaza.SetMotionSensing
import app.awareness.StatusCallback
import app.reflect.TaskRegistry
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaSettingsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class AltaZaSettingsCallback(
    val fragment: AltaZaSettingsFragment
) : StatusCallback {

    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled) {
            fragment.analyticsTracker.reportToggle(VZAnalyticConstants.Value.MotionSensingOn)
        } else {
            fragment.analyticsTracker.reportToggle(VZAnalyticConstants.Value.MotionSensingOff)
        }
        // The message is chosen from the same flag as the analytics value, so an "on" report is
        // always paired with the "on" text.
        fragment.showProgress(ProgressConfig(if (enabled) "Turning on motion sensing" else "Turning off motion sensing"))
        val dashboardViewModel = fragment.dashboardViewModel
        // The progress indicator is shown before the change is launched, and the change runs under
        // dashboardViewModel's lifecycle.
        CommonUtils.launchInLifecycle(dashboardViewModel) { SetMotionSensing(enabled, dashboardViewModel)() }
    }

    override fun onMessage(menuName: String) {
        // Labels are compared as exact strings, so a changed menu text falls into the empty else
        // branch and the tap is ignored.
        when (menuName) {
            "Manage my plan" -> {
                // RemoteConfig is given both keys in one list; a null result falls back to the
                // fixed URL on the next line.
                val url : String? = RemoteConfig.getService().getString(listOf("webview_url", "home_awareness_manage_plan_url"))
                val myPlansLiveDataUrl= url ?: "https://provider.example/inhome/change/pegarecommendation"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(myPlansLiveDataUrl)
                )
                TaskRegistry.refresh()
                fragment.startActivity(intent)
            }

            "Devices" -> {
                // The three navigation entries differ only in the resource id; the remaining
                // arguments are identical.
                ea_2.L(fragment, R.id.settingsDeviceListFragment, null, null, 6)
            }

            "Notifications" -> {
                ea_2.L(fragment, R.id.notificationLandingFragment, null, null, 6)
            }

            "Accessibility" -> {
                ea_2.L(fragment, R.id.accessibilityFragment, null, null, 6)
            }

            else -> {}
        }
    }
}
