/*
 * Takes a single result value for the activity dashboard fragment and acts on it according to the
 * index fixed at construction. The value is cast to the type each branch expects, so a mismatched
 * argument throws ClassCastException before any side effect happens. Depending on the branch, the
 * value feeds the fragment's binding, an ea_2 helper, view-model coroutines or an external view
 * intent, and every branch returns Unit.
 */
package app.altaza.callbacks

import app.actions.UiActionFunction
import android.content.Intent
import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment
import app.config.RemoteConfig
import app.http.HttpHelper
import app.reflect.TaskRegistry
import app.altaza.ClearStatus
import app.altaza.SetMotionSensing

class DashboardResultHandler(val fragment: AltaZaDashboardFragment, val index: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when(index) {
            0 -> {
                val timeFrames = p1 as List<*>
                fragment.withBinding(UiActionFunction(25, fragment, timeFrames))
                Unit
            }
            1 -> {
                val action = p1 as Int
                ea_2.L(fragment, action, null, null, 6)
                Unit
            }
            2 -> {
                val data = p1 as Boolean
                val viewModel = fragment.dashboardViewModel
                // ClearStatus is launched whatever the Boolean is; only SetMotionSensing receives
                // the value.
                CommonUtils.launchInLifecycle(viewModel) { ClearStatus(viewModel)() }
                CommonUtils.launchInLifecycle(viewModel) { SetMotionSensing(data, viewModel)() }
                Unit
            }
            3 -> {
                val uri = p1 as Uri
                ea_2.K(fragment, uri, null)
                Unit
            }
            4 -> {
                val fragmentNavigationType = p1 as String
                // The matches are exact and case-sensitive strings; any other value does nothing,
                // and the branch still returns Unit.
                when (fragmentNavigationType) {
                    "Notifications" ->
                        ea_2.L(fragment, R.id.notificationLandingFragment, null, null, 6)

                    "Devices" ->
                        ea_2.L(fragment, R.id.settingsDeviceListFragment, null, null, 6)

                    "Manage my plan" -> {
                        // Remotely configured plan page, with a built-in fallback
                        val managePlanUrl = RemoteConfig.getService()
                            .getString(listOf("webview_url", "home_awareness_manage_plan_url"))
                        val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                managePlanUrl ?: "https://www.provider.example/inhome/change/pegarecommendation"
                            )
                        )
                        TaskRegistry.refresh()
                        // startActivity throws ActivityNotFoundException if nothing on the device
                        // can handle a view intent for the URL.
                        fragment.startActivity(intent)
                    }

                    "Accessibility" -> {
                        ea_2.L(fragment, R.id.accessibilityFragment, null, null, 6)
                    }
                }
                Unit
            }
            else -> {
                // This covers every index other than 0 to 4. The filter string goes to
                // HttpHelper.createTimeFrame with false, and its result is passed on to ea_2.M.
                val filterBy = p1 as String
                ea_2.M(fragment, HttpHelper.createTimeFrame(filterBy, false))
                Unit
            }
        }
    }
}
