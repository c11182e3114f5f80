/*
 * Handles two clicks in the video-tip dialog. Case 0 toggles the transcript, and any other index
 * restarts the video from the beginning. Both report an analytics event first through
 * playbackListener, which must be a ScreenActionTracker or the cast throws.
 */
package app.dashboard.callbacks

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.VideoTipDialogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.homeapp.databinding.FragmentDialogVideoTipBinding
import analytics.ScreenActionTracker

internal class VideoTipClickListener(
    private val fragment: VideoTipDialogFragment,
    private val binding: FragmentDialogVideoTipBinding,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (caseIndex) {

            0 -> {
                (fragment.playbackListener as ScreenActionTracker)
                    .reportToggle(
                        VZAnalyticConstants.Value.DiscoveryShowTranscriptButton
                    )

                // isActivated doubles as the open-transcript flag: it is flipped, then read back,
                // so successive clicks alternate between showing and hiding.
                binding.tvShowVideoTranscript.isActivated =
                    !binding.tvShowVideoTranscript.isActivated

                val visible = binding.tvShowVideoTranscript.isActivated
                val v = binding.tvVideoTranscript

                if (visible) {
                    // Only the opening path builds a description from the expanded-label string
                    // and ",button" and passes it with the toggle view to x0_2.x; closing leaves
                    // it unchanged.
                    val description = x0_2.e(
                        fragment.getString(R.string.show_video_transcript_expanded),
                        ",button"
                    )

                    val b = binding.tvShowVideoTranscript
                    x0_2.x(false, description, null, b)

                    ea_2.T(v)
                } else {
                    // Closing passes the transcript view to ea_2.z, the same call the play path
                    // applies to the thumbnail group.
                    ea_2.z(v)
                }
            }

            else -> {
                (fragment.playbackListener as ScreenActionTracker)
                    .reportClick(
                        VZAnalyticConstants.Value.DiscoveryVideoTipPlayButton
                    )

                // Seeking to 0 restarts from the beginning whatever the previous position, and
                // playWhenReady makes playback begin as soon as the player is ready.
                fragment.player.seekTo(0L)

                fragment.player.playWhenReady = true

                ea_2.z(binding.groupThumbnail)
            }
        }
    }
}
