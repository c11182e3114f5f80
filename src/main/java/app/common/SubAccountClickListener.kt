/*
 * Routes clicks on the sub-account screen by kind. Kind 0 records an analytics click and opens a
 * media app, either by launching it directly or through a URL built from a base address and a
 * screen route. Any other kind records a sign-out click, shows the loading status and asks the
 * home view model to sign out.
 */
package app.common

import android.net.Uri
import android.view.View
import app.deeplink.DeepLinkTarget
import app.deeplink.ScreenRoute
import app.links.BaseLinkOpener
import launcher.ForYouAppLauncher
import com.pelvatix.homeapp.app.dashboard.SubAccountActivity
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

class SubAccountClickListener(private val activity: SubAccountActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(activity) {
                screenTracker
                    .config()
                    .reportClick(Value.OpenFiosTVMobileApp)
                val launcher = ForYouAppLauncher(
                    activity,
                    DeepLinkTarget("com.pelvatix.fios.tv", "https://mediasearch.example", null)
                )
                val route = ScreenRoute("home", emptyMap())
                // Falls back to the launcher's default action when no base URL is set
                runCatching {
                    if ("https://mediasearch.example".isBlank()) {
                        launcher.launchApp()
                    } else {
                        // The route name is appended as a single path segment; route "home"
                        // becomes the last segment of the base URL.
                        val url = Uri.parse("https://mediasearch.example").buildUpon()
                            .appendPath(route.screenName).build().toString()
                        BaseLinkOpener.buildUrl(launcher, url, route.queryParams)
                    }
                }
            }
            else -> with(activity) {
                screenTracker
                    .config()
                    .reportClick(Value.SignOutButton)
                loadingView.showStatus(null)
                homeViewModel.signOut(true)
            }
        }
    }
}
