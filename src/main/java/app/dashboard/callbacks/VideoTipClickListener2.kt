/*
 * Handles taps in the video tip dialog. Codes 0 and 1 both report the close-button analytics value
 * and then call sendVideoUrlAndDismiss, while any other code reports the play-button value and
 * starts playback without closing the dialog. The fragment's playbackListener is cast to
 * AnalyticsTracker on every tap, which throws if it holds another type.
 */
package app.dashboard.callbacks

import android.view.View
import app.constants2.AnalyticsTracker
import com.pelvatix.homeapp.app.dashboard.fragments.VideoTipDialogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * Click listener for [VideoTipDialogFragment] buttons.
 *
 * @param fragment The owning [VideoTipDialogFragment].
 * @param action
 *   `0`, `1` → close buttons.
 *   any other value → play button, starts playback.
 */
class VideoTipClickListener2(
    @JvmField val fragment: VideoTipDialogFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (fragment.playbackListener as AnalyticsTracker).reportClick(
                    VZAnalyticConstants.Value.DiscoveryVideoTipCloseButton
                )
                fragment.sendVideoUrlAndDismiss()
            }

            1 -> {
                (fragment.playbackListener as AnalyticsTracker).reportClick(
                    VZAnalyticConstants.Value.DiscoveryVideoTipCloseButton
                )
                fragment.sendVideoUrlAndDismiss()
            }

            else -> {
                (fragment.playbackListener as AnalyticsTracker).reportClick(
                    VZAnalyticConstants.Value.DiscoveryVideoTipPlayButton
                )
                // Setting playWhenReady asks the player to play as soon as it is ready; the dialog
                // stays open.
                fragment.player.playWhenReady = true
            }
        }
    }
}
