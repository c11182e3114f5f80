/*
 * Adapts AltaZaDashboardFragment.showBanner to a four-argument function so it can be passed as a
 * callback, with the error flag becoming the banner's showClose option.
 */
package app.altaza.callbacks

import android.view.View
import app.home.BannerData2
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment

class BannerDisplayFunction(private val fragment: AltaZaDashboardFragment) : Function4<View, BannerData2, Boolean, Int, Unit> {
    override operator fun invoke(view: View, data: BannerData2, isError: Boolean, actionId: Int) {
        fragment.showBanner(view, data, showClose = isError, actionId = actionId)
    }
}
