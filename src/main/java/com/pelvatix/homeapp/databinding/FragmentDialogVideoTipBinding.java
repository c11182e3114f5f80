/*
 * Holds typed references to the nineteen child views of the fragment_dialog_video_tip layout: two
 * video player views, thumbnail and play images, several buttons, and the title, description,
 * duration and transcript texts. inflate builds the tree and hands the root to bind. bind looks
 * each view up by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names its resource. Every child is required, so a tree that lacks any
 * one of them makes bind throw.
 */
package com.pelvatix.homeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvatix.homeapp.R;

/**
 * The views of layout {@code fragment_dialog_video_tip}, looked up by id; a missing view fails the binding.
 */
public final class FragmentDialogVideoTipBinding implements ViewBinding {
    /**
     * The inflated root, typed as ConstraintLayout because bind casts to that type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The close control typed as PrimaryButton; ivClose is a separate close image, and bind
     * requires both.
     */
    @NonNull
    public final com.pelvatix.homeapp.common.utils.PrimaryButton btnClose;

    @NonNull
    public final android.widget.Button cancelButton;

    /**
     * One of two PlayerView fields; playerView is the other, and bind requires each of them under
     * its own id.
     */
    @NonNull
    public final com.pelvatix.homeapp.common.view.videoplayer.PlayerView exoplayerView;

    /**
     * A ConstraintLayout Group, which passes its visibility to the views it references, so one
     * call shows or hides all of them together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupThumbnail;

    @NonNull
    public final android.widget.ImageView imageViewPlayCircle;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final android.widget.ImageView ivThumbnail;

    @NonNull
    public final android.widget.ImageButton playButton;

    @NonNull
    public final com.pelvatix.homeapp.common.view.videoplayer.PlayerView playerView;

    @NonNull
    public final android.widget.Button shareButton;

    @NonNull
    public final android.widget.Button skipButton;

    @NonNull
    public final android.widget.TextView tvDuration;

    @NonNull
    public final android.widget.TextView tvShowVideoTranscript;

    @NonNull
    public final android.widget.TextView tvVideoDescription;

    @NonNull
    public final android.widget.TextView tvVideoTitle;

    @NonNull
    public final android.widget.TextView tvVideoTranscript;

    @NonNull
    public final android.view.View viewLine;

    @NonNull
    public final android.widget.Button watchButton;

    /**
     * Stores the views exactly as given, with no lookups or null checks; bind is the path that
     * verifies them.
     */
    public FragmentDialogVideoTipBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.pelvatix.homeapp.common.utils.PrimaryButton btnClose,
            @NonNull android.widget.Button cancelButton,
            @NonNull com.pelvatix.homeapp.common.view.videoplayer.PlayerView exoplayerView,
            @NonNull androidx.constraintlayout.widget.Group groupThumbnail,
            @NonNull android.widget.ImageView imageViewPlayCircle,
            @NonNull android.widget.ImageView ivClose,
            @NonNull android.widget.ImageView ivPlay,
            @NonNull android.widget.ImageView ivThumbnail,
            @NonNull android.widget.ImageButton playButton,
            @NonNull com.pelvatix.homeapp.common.view.videoplayer.PlayerView playerView,
            @NonNull android.widget.Button shareButton,
            @NonNull android.widget.Button skipButton,
            @NonNull android.widget.TextView tvDuration,
            @NonNull android.widget.TextView tvShowVideoTranscript,
            @NonNull android.widget.TextView tvVideoDescription,
            @NonNull android.widget.TextView tvVideoTitle,
            @NonNull android.widget.TextView tvVideoTranscript,
            @NonNull android.view.View viewLine,
            @NonNull android.widget.Button watchButton) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cancelButton = cancelButton;
        this.exoplayerView = exoplayerView;
        this.groupThumbnail = groupThumbnail;
        this.imageViewPlayCircle = imageViewPlayCircle;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.playButton = playButton;
        this.playerView = playerView;
        this.shareButton = shareButton;
        this.skipButton = skipButton;
        this.tvDuration = tvDuration;
        this.tvShowVideoTranscript = tvShowVideoTranscript;
        this.tvVideoDescription = tvVideoDescription;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVideoTranscript = tvVideoTranscript;
        this.viewLine = viewLine;
        this.watchButton = watchButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogVideoTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached; the
        // following lines attach it when asked.
        View root = inflater.inflate(R.layout.fragment_dialog_video_tip, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogVideoTipBinding bind(@NonNull View rootView) {
        // Every lookup writes its id here first, so whichever check breaks out leaves the failing
        // view's id in place; the initial 0 is always overwritten before any break.
        int id = 0;
        // Labeled block: a break skips the constructor call and lands on the error path after the
        // block.
        missing: {
            id = R.id.btnClose;
            com.pelvatix.homeapp.common.utils.PrimaryButton btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missing;
            }
            id = R.id.cancelButton;
            android.widget.Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missing;
            }
            // The first of the two PlayerView lookups; a tree with only playerView still breaks
            // out here and reports exoplayerView.
            id = R.id.exoplayerView;
            com.pelvatix.homeapp.common.view.videoplayer.PlayerView exoplayerView = rootView.findViewById(id);
            if (exoplayerView == null) {
                break missing;
            }
            id = R.id.groupThumbnail;
            androidx.constraintlayout.widget.Group groupThumbnail = rootView.findViewById(id);
            if (groupThumbnail == null) {
                break missing;
            }
            id = R.id.imageViewPlayCircle;
            android.widget.ImageView imageViewPlayCircle = rootView.findViewById(id);
            if (imageViewPlayCircle == null) {
                break missing;
            }
            id = R.id.ivClose;
            android.widget.ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missing;
            }
            id = R.id.ivPlay;
            android.widget.ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missing;
            }
            id = R.id.ivThumbnail;
            android.widget.ImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missing;
            }
            id = R.id.playButton;
            android.widget.ImageButton playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missing;
            }
            id = R.id.playerView;
            com.pelvatix.homeapp.common.view.videoplayer.PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missing;
            }
            id = R.id.shareButton;
            android.widget.Button shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missing;
            }
            id = R.id.skipButton;
            android.widget.Button skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missing;
            }
            id = R.id.tvDuration;
            android.widget.TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missing;
            }
            id = R.id.tvShowVideoTranscript;
            android.widget.TextView tvShowVideoTranscript = rootView.findViewById(id);
            if (tvShowVideoTranscript == null) {
                break missing;
            }
            id = R.id.tvVideoDescription;
            android.widget.TextView tvVideoDescription = rootView.findViewById(id);
            if (tvVideoDescription == null) {
                break missing;
            }
            id = R.id.tvVideoTitle;
            android.widget.TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missing;
            }
            id = R.id.tvVideoTranscript;
            android.widget.TextView tvVideoTranscript = rootView.findViewById(id);
            if (tvVideoTranscript == null) {
                break missing;
            }
            id = R.id.viewLine;
            android.view.View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missing;
            }
            // Last check; control reaches the constructor call only when all nineteen views were
            // found.
            id = R.id.watchButton;
            android.widget.Button watchButton = rootView.findViewById(id);
            if (watchButton == null) {
                break missing;
            }
            // The cast is unchecked, so a root of another type throws ClassCastException rather
            // than the missing-view error.
            return new FragmentDialogVideoTipBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnClose, cancelButton, exoplayerView, groupThumbnail, imageViewPlayCircle, ivClose, ivPlay, ivThumbnail, playButton, playerView, shareButton, skipButton, tvDuration, tvShowVideoTranscript, tvVideoDescription, tvVideoTitle, tvVideoTranscript, viewLine, watchButton);
        }
        // For example, if every view but tvDuration exists, id holds R.id.tvDuration and the
        // message ends with id/tvDuration, naming the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
