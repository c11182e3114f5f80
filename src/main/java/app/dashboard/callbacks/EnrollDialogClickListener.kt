/*
 * Handles a click on either enrollment sheet button: it reports an analytics event, reads the page
 * address from remote configuration with a built-in fallback, opens the page and then dismisses
 * the sheet.
 */
package app.dashboard.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.config.RemoteConfig
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.google.android.material.bottomsheet.BottomSheetDialog as g_2

/**
 * The buttons of the home awareness enrollment sheet opened from a discover card: [kind] 0 enrolls
 * (the enrollment page, outside the app), 1 opens the learn-more page; both close [dialog]. The
 * same pages as the home screen's sheet (HaEnrollClickListener).
 */
class EnrollDialogClickListener(
    private val fragment: BaseFragment<*>,
    private val dialog: g_2,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Lookup keys for remote configuration, and the fallback addresses used when a lookup yields
     * null.
     */
    private companion object {
        private const val DEFAULT_ENROLLMENT_URL = "https://www.provider.example/inhome/change/signin?flowtype=af&customerintent=ACCORDION&subflowtype=accordion"
        private const val WEBVIEW_URL_KEY = "webview_url"
        private const val ENROLLMENT_KEY = "home_awareness_enrollment"
        private const val LEARN_MORE_KEY = "home_awareness_learn_more"
        private const val DEFAULT_LEARN_MORE_URL = "https://www.provider.example/altaza"
    }

    override fun onClick(v: View?) {
        // Any kind other than 0 takes the learn-more branch, not only 1.
        if (kind == 0) {
            fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.AltaZaEnrollButton)
            val url = RemoteConfig.getInstance().getString(listOf(WEBVIEW_URL_KEY, ENROLLMENT_KEY)) ?: DEFAULT_ENROLLMENT_URL
            // ACTION_VIEW hands the address to whichever app handles it; if no app resolves the
            // intent, startActivity throws and the sheet stays open.
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.AltaZaEnrollmentMoreInfoButton)
            val url = RemoteConfig.getInstance().getString(listOf(WEBVIEW_URL_KEY, LEARN_MORE_KEY)) ?: DEFAULT_LEARN_MORE_URL
            // Navigates inside the app to the web view destination, passing the address and the
            // support title as url and title.
            ea_2.L(
                fragment,
                R.id.authWebViewFragment,
                bundleOf("url" to url, "title" to fragment.getString(R.string.verizon_support_ha)),
                null,
                4
            )
        }
        // Runs after either branch.
        dialog.dismiss()
    }
}
