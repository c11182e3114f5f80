/*
 * Handles two clicks on the TLM options screen, picked by kind. Kind 0 passes the fragment and a
 * kind-4 TlmOptionsCallback, which fills in the sign-out dialog, to i9_2.p. Any other kind asks
 * the config manager for the release notes URL, adds app version and OS query parameters, and
 * opens the result through ea_2.M with a DeeplinkNavDirections.
 */
package app.dashboard.callbacks

import android.net.Uri
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import com.pelvatix.homeapp.common.utils.AppConfigFactory
import app.config.MasterConfigManager
import app.actions.DeeplinkNavDirections

class TlmOptionsClickListener(
    private val fragment: TlmOptionsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // 0: sign-out click — show the sign-out confirmation dialog.
            0 ->
                i9_2.p(fragment, false, TlmOptionsCallback(fragment, 4))
            // else: release notes click — open the config-driven release notes page.
            else -> {
                // The cast assumes the view model's configManager is a MasterConfigManager; any
                // other type throws on click.
                val url =
                    (fragment.mainViewModel.configManager as MasterConfigManager)
                        .getWebappResourceUrl("releasenotes.html")
                // When the config manager returns no URL for releasenotes.html, the click does
                // nothing.
                url?.let {
                    // The builder has no scheme, authority or path, so it builds to just
                    // "?release=<appVer>&os=android". That string is appended directly to the base
                    // URL.
                    val builder =
                        Uri.Builder().apply {
                            appendQueryParameter(
                                "release",
                                AppConfigFactory.createAppInfo().appInfo.appVer,
                            )
                            appendQueryParameter("os", "android")
                        }
                    // The page opens titled "Release notes" with ATS headers, toolbar, progress
                    // bar and bridge handling on, and without an ID token.
                    ea_2.M(
                        fragment,
                        DeeplinkNavDirections(
                            "$url${builder.build()}",
                            "Release notes",
                            addAtsHeaders = true,
                            idToken = false,
                            showToolbar = true,
                            userAgent = "",
                            showProgressbar = true,
                            forceUpdate = false,
                            handleBridge = true,
                            clearUserInfoCookie = false,
                        ),
                    )
                }
            }
        }
    }

}
