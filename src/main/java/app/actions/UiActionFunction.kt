package app.actions

import android.net.Uri
import app.binding.DashboardBinding
import app.binding.DeveloperOptionsBinding
import app.binding.EquipmentListBinding
import app.binding.TripleListBinding
import app.binding.WebViewBinding
import app.home2.AccountSettingItem
import app.wifi.backup.TelviLiaSessionTimerData
import com.pelvatix.homeapp.app.dashboard.fragments.AccountSettingsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo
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
 * Kind 4: account settings: the number, phone number and role rows show the item's values, and
 * the list shows the categories in their order.
 * Kind 9: home: a Wi-Fi backup countdown tick; the session bar and the remaining-time text show the
 * time left. Kind 10: home: the weather header's greeting, overlay opacity and image.
 * Kind 12: more: once biometrics are set up on the device, the menu item's biometrics toggle is
 * handled again as switched on.
 * Kind 26: the history page's week at a glance: the room that changed most goes on the
 * greatest-change card.
 * Kinds 19 and 25 are not written yet: the views and models they fill are still missing (see
 * notes-dispatch.md), so they fail with IllegalArgumentException.
 */
class UiActionFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            4 -> showAccountSettings(p1 as TripleListBinding, first as AccountSettingsFragment, second as AccountSettingItem)
            9 -> showTelviLiaSessionTimer(p1 as DashboardBinding, first as TelviLiaSessionTimerData, second as HomeFragment)
            10 -> showHeaderImageInfo(p1 as DashboardBinding, first as WeatherHeaderImageInfo?, second as HomeFragment)
            12 -> resumeBiometricsToggle(first as MenuItemModel, second as TlmOptionsFragment)
            26 -> showWeekAtGlance(p1 as app.binding.FragmentAltaZaHistoryBinding, first as com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance, second as com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment)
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
