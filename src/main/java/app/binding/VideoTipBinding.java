package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.view.videoplayer.PlayerView;

/**
 * The views of the video tip dialog: the close buttons, the player, the thumbnail with its play
 * button and duration, the transcript toggle and the title, description and transcript texts.
 */
public final class VideoTipBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final PrimaryButton btnClose;
    public final PlayerView exoplayerView;
    public final Group groupThumbnail;
    public final ImageView ivClose;
    public final ImageView ivPlay;
    public final ImageView ivThumbnail;
    public final TextView tvDuration;
    public final TextView tvShowVideoTranscript;
    public final TextView tvVideoDescription;
    public final TextView tvVideoTitle;
    public final TextView tvVideoTranscript;

    public VideoTipBinding(ConstraintLayout rootView, PrimaryButton btnClose, PlayerView exoplayerView, Group groupThumbnail, ImageView ivClose, ImageView ivPlay, ImageView ivThumbnail, TextView tvDuration, TextView tvShowVideoTranscript, TextView tvVideoDescription, TextView tvVideoTitle, TextView tvVideoTranscript) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.exoplayerView = exoplayerView;
        this.groupThumbnail = groupThumbnail;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.tvDuration = tvDuration;
        this.tvShowVideoTranscript = tvShowVideoTranscript;
        this.tvVideoDescription = tvVideoDescription;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVideoTranscript = tvVideoTranscript;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
