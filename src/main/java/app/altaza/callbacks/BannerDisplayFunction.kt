package app.altaza.callbacks

import android.view.View
import app.home.BannerData
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment

/**
 * Adapts BaseFragment.showBanner to a four-argument callback bound to one dashboard fragment.
 */
class BannerDisplayFunction(private val fragment: AltaZaDashboardFragment) : Function4<View, BannerData, Boolean, Int, Unit> {
    override operator fun invoke(view: View, data: BannerData, isError: Boolean, delay: Int) {
        BaseFragment.showBanner(fragment, view, data, false, isError, delay, 4)
    }
}
