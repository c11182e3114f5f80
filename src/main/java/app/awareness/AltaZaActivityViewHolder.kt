/*
 * Holds the activity screen binding together with its owning adapter, a value from
 * createIndexedLazy(2) and an analytics tracker, each created once per holder instance.
 */
package app.awareness

import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentAltaZaActivityBinding
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import app.dashboard.util.createIndexedLazy

class AltaZaActivityViewHolder(val owner: ActivityDashboardAdapter, val binding: FragmentAltaZaActivityBinding) : RecyclerView.ViewHolder(binding.rootView) {

    val lazyLabel = createIndexedLazy(2)
    /**
     * Built once per holder with the AltaZaActivity screen name.
     */
    val analytics = ScreenTracker(ScreenConfig(VZAnalyticConstants.ScreenName.AltaZaActivity.value)).config()
}
