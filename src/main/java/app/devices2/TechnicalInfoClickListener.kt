/*
 * Handles a click in a technical-information bottom sheet, and the variant fixed at construction
 * chooses the action. Variant 0 builds a webview deep-link URI from a remote-config URL, a
 * localized title and the user agent, hands it with the sheet to a helper, and then dismisses the
 * sheet. Any other variant parses a troubleshoot-tab deep link and hands it with the host activity
 * to a helper.
 */
package app.devices2

import android.net.Uri
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.networkmanagament.devices.fragment.TechnicalInformationBottomSheet
import app.config.RemoteConfig
import kotlin.collections.listOf

class TechnicalInfoClickListener(
    val sheet: TechnicalInformationBottomSheet,
    val variant: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                // The URL is looked up by the two-level key path network_management, then
                // purchase_extender_url, and is inserted into the url query parameter.
                val url = RemoteConfig.getService().getConfigValue(listOf("network_management", "purchase_extender_url"))
                val title = sheet.getString(R.string.purcahse_or_rent_an_extender_title)
                val userAgent = ConfigUtil.getUserAgent()

                val uri = Uri.Builder()
                    .scheme("vzhome")
                    .authority("webview")
                    .appendQueryParameter("url", url)
                    .appendQueryParameter("title", title)
                    .appendQueryParameter("addAtsHeaders", "false")
                    .appendQueryParameter("idToken", "true")
                    .appendQueryParameter("showToolbar", "true")
                    .appendQueryParameter("userAgent", userAgent)
                    .appendQueryParameter("showProgressbar", "false")
                    .appendQueryParameter("forceUpdate", "false")
                    .appendQueryParameter("handleBridge", "false")
                    .appendQueryParameter("clearUserInfoCookie", "false")
                    .build()
                ea_2.K(sheet, uri, null)
                sheet.dismiss()
            }
            else -> {
                val uri = Uri.parse("vzhome://tab-troubleshoot")
                // requireActivity throws IllegalStateException if the sheet is no longer attached
                // to an activity when clicked.
                ea_2.R(sheet.requireActivity(), uri, null)
            }
        }
    }
}
