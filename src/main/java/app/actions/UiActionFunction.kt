package app.actions

import android.net.Uri
import app.binding.DashboardBinding
import app.binding.DeveloperOptionsBinding
import app.binding.EquipmentListBinding
import app.binding.WebViewBinding
import app.result.ResultData
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.web.WebViewFragment
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils.Status
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import java.io.File

/**
 * One screen step of several screens; [kind] picks it, and [first] and [second] are what it acts
 * on (their types depend on the kind, so a mismatched pairing fails the cast). Most kinds run on
 * the screen's binding through withBinding; kind 6 observes a live value.
 *
 * Kinds 4, 9, 10, 12, 19, 25 and 26 are not written yet: the views and models they fill are
 * still missing (see notes-dispatch.md), so they fail with IllegalArgumentException; the groups
 * of their screens may add a branch.
 */
class UiActionFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            5 -> {
                // Developer options: the answer to a new test account (the account, whether it was
                // accepted); the progress ends and an accepted account is shown.
                val binding = p1 as DeveloperOptionsBinding
                val result = first as android.util.Pair<*, *>
                val fragment = second as DeveloperOptionsFragment
                fragment.hideProgress()
                if (result.second == true) {
                    binding.tvAtsAccount.text = result.first as String?
                }
            }
            6 -> {
                // The equipment list's service-id card follows whether service id is enabled; a
                // failed request hides it.
                val binding = first as EquipmentListBinding
                val result = (p1 as ConsumableEvent<*>).content as ResultData
                if (result.status == Status.SUCCESS && result.data == true) {
                    ea_2.T(binding.cardServiceId)
                } else {
                    ea_2.z(binding.cardServiceId)
                }
            }
            7 -> {
                // Once home awareness has devices enabled, the home screen starts its activity
                // bubbles.
                p1 as DashboardBinding
                val enabledDevices = first as HAEnableDevices
                val fragment = second as HomeFragment
                if (enabledDevices.devices.isNotEmpty()) {
                    fragment.showActivityBubble()
                }
            }
            15 -> {
                // The downloaded bill is shown in the screen's web view.
                val binding = p1 as WebViewBinding
                val file = first as File
                second as WebViewFragment
                binding.webView.settings.allowFileAccess = true
                binding.webView.loadUrl(Uri.fromFile(file).toString())
                ea_2.z(binding.progressBar)
            }
            else -> throw IllegalArgumentException("UiActionFunction kind $kind is not written yet")
        }
    }
}
