/*
 * Handles the two buttons of the Home Awareness enroll bottom sheet shown on a HomeFragment. Each
 * click marks a shared Ref.BooleanRef, reports an analytics click, resolves a target URL from
 * RemoteConfig with a built-in fallback, leaves the screen and dismisses the sheet. The enroll
 * path also records the click in shared preferences, sets isEnrolled and opens the URL with an
 * ACTION_VIEW intent. The more-info path instead navigates in-app to the auth web view with the
 * URL and a title.
 */
package app.dashboard.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.config.RemoteConfig
import app.reflect.TaskRegistry
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.google.android.material.bottomsheet.BottomSheetDialog as g_2
import kotlin.jvm.internal.Ref

/**
 * Click handler for the Home Awareness bottom sheet.
 * Mode 0 handles the enroll button, mode 1 the more-info button.
 */
class HaEnrollClickListener private constructor(
    private val mode: Int,
    private val homeFragment: HomeFragment,
    private val clickedFlag: Ref.BooleanRef,
    private val bottomSheetDialog: g_2,
) : View.OnClickListener {

    /**
     * Argument order picks the mode: fragment first gives mode 1 (more info), flag first gives
     * mode 0 (enroll).
     */
    constructor(homeFragment: HomeFragment, isMoreInfoClicked: Ref.BooleanRef, bottomSheetDialog: g_2) :
        this(1, homeFragment, isMoreInfoClicked, bottomSheetDialog)

    constructor(isEnrolledClicked: Ref.BooleanRef, homeFragment: HomeFragment, bottomSheetDialog: g_2) :
        this(0, homeFragment, isEnrolledClicked, bottomSheetDialog)

    private companion object {
        private const val DEFAULT_ENROLLMENT_URL = "https://www.provider.example/inhome/change/signin?flowtype=af&customerintent=ACCORDION&subflowtype=accordion"
        private const val WEBVIEW_URL_KEY = "webview_url"
        private const val ENROLLMENT_KEY = "home_awareness_enrollment"
        private const val LEARN_MORE_KEY = "home_awareness_learn_more"
        private const val DEFAULT_LEARN_MORE_URL = "https://www.provider.example/altaza"
    }

    override fun onClick(v: View?) {
        // Any mode other than 0 takes the more-info branch.
        when (mode) {
            0 -> {
                clickedFlag.element = true
                with(homeFragment) {
                    analyticsTracker.reportClick(VZAnalyticConstants.Value.AltaZaEnrollButton)
                    val editor = sharedPreferences.edit()
                    // The click is kept in shared preferences, so it outlasts this fragment
                    // instance and the dialog.
                    editor.putBoolean("HaEnrolledButtonClicked", true)
                    editor.apply()
                    isEnrolled = true
                }
                // A null lookup result falls back to the built-in enrollment URL.
                val webViewUrl = RemoteConfig.getInstance().getString(listOf(WEBVIEW_URL_KEY, ENROLLMENT_KEY)) ?: DEFAULT_ENROLLMENT_URL
                val uri: Uri = Uri.parse(webViewUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                TaskRegistry.refresh()
                homeFragment.startActivity(intent)
                // The flag is set before dismissal, so a dismiss listener sharing this Ref, as
                // HaEnrollDismissListener does, records the sheet as not cancelled.
                bottomSheetDialog.dismiss()
            }
            else -> {
                homeFragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.AltaZaEnrollmentMoreInfoButton)
                clickedFlag.element = true
                // A null lookup result falls back to the built-in learn-more URL.
                val learnMoreUrl = RemoteConfig.getInstance().getString(listOf(WEBVIEW_URL_KEY, LEARN_MORE_KEY)) ?: DEFAULT_LEARN_MORE_URL
                ea_2.L(
                    homeFragment,
                    R.id.authWebViewFragment,
                    bundleOf(
                        "url" to learnMoreUrl,
                        "title" to homeFragment.getString(R.string.verizon_support_ha)
                    ),
                    null,
                    4
                )
                bottomSheetDialog.dismiss()
            }
        }
    }
}
