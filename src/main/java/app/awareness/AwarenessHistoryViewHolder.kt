package app.awareness

import androidx.recyclerview.widget.RecyclerView
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import app.binding.FragmentAltaZaHistoryBinding
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import logging.TaggedLogger
import logsupport.LoggerFactory

/** The history tab of the motion dashboard: its range cards and the rooms' weekly activity. */
class AwarenessHistoryViewHolder(
    val owner: ActivityDashboardAdapter,
    val binding: FragmentAltaZaHistoryBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    /** Built per holder with the AltaZaHistory screen name. */
    val analytics = ScreenTracker(ScreenConfig(VZAnalyticConstants.ScreenName.AltaZaHistory.value)).config()

    val tracker: TaggedLogger = LoggerFactory.create("AwarenessHistoryViewHolder", "tag", "AwarenessHistoryViewHolder")
}
