package app.awareness

import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentAltaZaSettingsBinding
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker

class AltaZaSettingViewHolder(
    val settings: ActivityDashboardAdapter, val binding: FragmentAltaZaSettingsBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Built per holder with the AltaZaSetting screen name. MotionSettingsListener reports
     * toggles through it.
     */
    val analytics = ScreenTracker(ScreenConfig(VZAnalyticConstants.ScreenName.AltaZaSetting.value)).config()

}
