/*
 * Builds on demand, for a VideoTipDialogFragment, either the view binding for the video tip
 * dialog's layout (kind 0) or an ExoPlayer (any other kind). Callers receive Any and must cast it
 * to the type their kind produces. The binding path inflates the layout, looks up each of twelve
 * required children in a fixed order, and then either returns a FragmentDialogVideoTipBinding
 * built from the root and all twelve views or throws naming the first view it could not find. The
 * player path reads the shared VideoTipDialogFragment.lazyDefault value and builds a new player
 * from it on every call.
 */
package app.dashboard.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.pelvatix.homeapp.databinding.FragmentDialogVideoTipBinding
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.VideoTipDialogFragment
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.view.videoplayer.PlayerView

/**
 * Lazily creates the video tip dialog's view binding ([kind] 0) or its player.
 */
class VideoTipLazyInit(
    val fragment: VideoTipDialogFragment,
    val kind: Int
) : () -> Any {
    /**
     * Each call does the full work again: it inflates a new view tree or builds a new player, and
     * caches nothing itself.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Inflating with a null parent and false leaves the view detached, so it takes no
                // layout parameters from a container.
                val view = fragment.layoutInflater
                    .inflate(R.layout.fragment_dialog_video_tip, null, false)
                // missingId is moved to each id just before that view is looked up. When a lookup
                // fails, it still holds the id of the first missing view: if ivPlay is absent,
                // missingId is R.id.ivPlay even though later views were never checked.
                var missingId = R.id.btnClose
                val btnClose: PrimaryButton? = ViewBindings.findChildViewById(view, R.id.btnClose)
                if (btnClose != null) {
                    missingId = R.id.exoplayerView
                    val exoplayerView: PlayerView? = ViewBindings.findChildViewById(view, R.id.exoplayerView)
                    if (exoplayerView != null) {
                        missingId = R.id.groupThumbnail
                        val groupThumbnail: Group? = ViewBindings.findChildViewById(view, R.id.groupThumbnail)
                        if (groupThumbnail != null) {
                            missingId = R.id.ivClose
                            val ivClose: ImageView? = ViewBindings.findChildViewById(view, R.id.ivClose)
                            if (ivClose != null) {
                                missingId = R.id.ivPlay
                                val ivPlay: ImageView? = ViewBindings.findChildViewById(view, R.id.ivPlay)
                                if (ivPlay != null) {
                                    missingId = R.id.ivThumbnail
                                    val ivThumbnail: ImageView? = ViewBindings.findChildViewById(view, R.id.ivThumbnail)
                                    if (ivThumbnail != null) {
                                        missingId = R.id.tvDuration
                                        val tvDuration: TextView? = ViewBindings.findChildViewById(view, R.id.tvDuration)
                                        if (tvDuration != null) {
                                            missingId = R.id.tvShowVideoTranscript
                                            val tvShowVideoTranscript: TextView? =
                                                ViewBindings.findChildViewById(view, R.id.tvShowVideoTranscript)
                                            if (tvShowVideoTranscript != null) {
                                                missingId = R.id.tvVideoDescription
                                                val tvVideoDescription: TextView? =
                                                    ViewBindings.findChildViewById(view, R.id.tvVideoDescription)
                                                if (tvVideoDescription != null) {
                                                    missingId = R.id.tvVideoTitle
                                                    val tvVideoTitle: TextView? =
                                                        ViewBindings.findChildViewById(view, R.id.tvVideoTitle)
                                                    if (tvVideoTitle != null) {
                                                        missingId = R.id.tvVideoTranscript
                                                        val tvVideoTranscript: TextView? =
                                                            ViewBindings.findChildViewById(view, R.id.tvVideoTranscript)
                                                        if (tvVideoTranscript != null) {
                                                            missingId = R.id.viewLine
                                                            val viewLine: View? = ViewBindings.findChildViewById(view, R.id.viewLine)
                                                            if (viewLine != null) {
                                                                // Reached only when all twelve lookups succeeded.
                                                                // The inflated root must itself be a
                                                                // ConstraintLayout, or this cast throws
                                                                // ClassCastException.
                                                                return FragmentDialogVideoTipBinding(
                                                                    view as ConstraintLayout,
                                                                    btnClose,
                                                                    exoplayerView,
                                                                    groupThumbnail,
                                                                    ivClose,
                                                                    ivPlay,
                                                                    ivThumbnail,
                                                                    tvDuration,
                                                                    tvShowVideoTranscript,
                                                                    tvVideoDescription,
                                                                    tvVideoTitle,
                                                                    tvVideoTranscript,
                                                                    viewLine
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its full resource name, so the message
                // names the missing view rather than giving a bare number.
                val resourceName = view.resources.getResourceName(missingId)
                // Any missing child aborts the whole binding, so a layout that drops one of these
                // ids fails here the first time the binding is requested.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Both seek increments take the same lazyDefault value; each must be greater than 0
                // (the builder checks it), and the player is built last.
                val incrementMs = VideoTipDialogFragment.lazyDefault.value
                // ExoPlayer.Builder allows build() only once, which is why a fresh builder is
                // created on every call. The returned player is not released here, so whoever
                // takes it is responsible for releasing it.
                ExoPlayer.Builder(fragment.requireContext())
                    .setSeekBackIncrementMs(incrementMs)
                    .setSeekForwardIncrementMs(incrementMs)
                    .build()
            }
        }
    }
}
