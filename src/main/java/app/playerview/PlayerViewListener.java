/*
 * Relays player, layout and click events to one PlayerView, keeping its subtitles, cover and
 * image, controller visibility and track display in step with playback. Playback state and
 * play-when-ready changes refresh the view, then either hide the control panel or show the
 * controller. onTracksChanged keeps periodUid, the uid of the period whose tracks were last shown,
 * and uses a reused Period for timeline lookups so it can skip refreshTracks while the player
 * stays on the same window. On API 34, surface size changes are routed through SurfaceSyncHelper.
 */
package app.playerview;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.SubtitleView;

import androidx.media3.exoplayer.ExoPlayer;

import com.pelvatix.homeapp.common.view.videoplayer.PlayerView;

import androidx.media3.common.VideoSize;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.Player.Listener;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;

import androidx.media3.common.text.CueGroup;

import androidx.media3.common.util.Util;

import ui.tasks.DispatchRunnable;

public final class PlayerViewListener implements Listener, View.OnLayoutChangeListener, View.OnClickListener, LockSharedState, PlayerViewCallback {
    /**
     * Null until a period is recorded, and reset to null when the timeline is empty or the stored
     * period can no longer be matched to the current window.
     */
    public Object periodUid;
    public final PlayerView playerView;
    /**
     * Reused as the output object for every timeline.g call, so no new Period is created per track
     * change.
     */
    public final Period period;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        this.period = new Period();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        int flag = PlayerView.sharedFlag;
        this.playerView.handleClick();
    }

    @Override
    public final void onCues(final CueGroup cueGroup) {
        final SubtitleView subtitleView = this.playerView.subtitleView;
        if (subtitleView != null) {
            // Only reached when the view has a subtitle view; otherwise cues are dropped.
            subtitleView.setCues(cueGroup.a);
        }
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // The cast assumes this listener is registered only on a TextureView; any other view
        // throws ClassCastException.
        PlayerView.layoutTextureView((TextureView) v, this.playerView.textureRotation);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        final int flag = PlayerView.sharedFlag;
        final PlayerView playerView = this.playerView;
        playerView.updatePlaybackViews();
        // The else belongs to this condition, so the controller is shown only when it cannot be
        // hidden or auto-hide is off; if hiding is allowed but controlPanel is null, nothing
        // happens.
        if (playerView.canHideController() && playerView.autoHideEnabled) {
            final SettingsFragment2 controlPanel = playerView.controlPanel;
            if (controlPanel != null) {
                controlPanel.delegate.hide();
                return;
            }
        }
        else {
            playerView.showController(false);
        }
    }

    @Override
    public final void onPlaybackStateChanged(final int playbackState) {
        final int flag = PlayerView.sharedFlag;
        final PlayerView playerView = this.playerView;
        // Unlike onPlayWhenReadyChanged, this also calls refreshStatus before the same
        // hide-or-show choice.
        playerView.updatePlaybackViews();
        playerView.refreshStatus();
        if (playerView.canHideController() && playerView.autoHideEnabled) {
            final SettingsFragment2 controlPanel = playerView.controlPanel;
            if (controlPanel != null) {
                controlPanel.delegate.hide();
                return;
            }
        }
        else {
            playerView.showController(false);
        }
    }

    @Override
    public final void onPositionDiscontinuity(final PositionInfo oldPosition, final PositionInfo newPosition, final int reason) {
        final int flag = PlayerView.sharedFlag;
        final PlayerView playerView = this.playerView;
        // Only ever hides the panel; a position jump never shows the controller.
        if (playerView.canHideController() && playerView.autoHideEnabled) {
            final SettingsFragment2 controlPanel = playerView.controlPanel;
            if (controlPanel != null) {
                controlPanel.delegate.hide();
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        final PlayerView playerView = this.playerView;
        final View coverView = playerView.coverView;
        // Nothing changes unless a cover view exists; 4 is View.INVISIBLE, so the views keep their
        // layout space.
        if (coverView != null) {
            coverView.setVisibility(4);
            if (playerView.shouldHideImage()) {
                final ImageView imageView = playerView.imageView;
                if (imageView != null) {
                    imageView.setVisibility(4);
                }
            }
            else {
                playerView.refreshImage();
            }
        }
    }

    @Override
    public final void onSurfaceSizeChanged(final int width, final int height) {
        // Only on API level 34
        if (Util.SDK_INT == 34) {
            final PlayerView playerView = this.playerView;
            // Only a SurfaceView surface is synced; a TextureView surface skips this path. The
            // getClass call throws if syncHelper is null.
            if (playerView.videoSurfaceView instanceof SurfaceView) {
                final SurfaceSyncHelper syncHelper = playerView.surfaceSyncHelper;
                syncHelper.getClass();
                syncHelper.postWhenSynced(playerView.handler, (SurfaceView)playerView.videoSurfaceView, new DispatchRunnable(5, playerView));
            }
        }
    }

    @Override
    public final void onTracksChanged(final Tracks tracks) {
        final PlayerView playerView = this.playerView;
        final Player player = playerView.player;
        // Throws NullPointerException if no player is set, and the casts require the player to be
        // a BasePlayer and an ExoPlayer.
        player.getClass();
        final BasePlayer featureChecker = (BasePlayer)player;
        Timeline timeline;
        // When c(17) is false, the timeline falls back to Timeline.a.
        if (featureChecker.c(17)) {
            timeline = ((ExoPlayer)player).B();
        }
        else {
            timeline = Timeline.a;
        }
        if (timeline.q()) {
            this.periodUid = null;
        }
        else if (featureChecker.c(30) && !((ExoPlayer)player).C().a.isEmpty()) {
            // Stores the b field of the Period filled for index y(), then falls through to
            // refreshTracks.
            final Object periodUid = timeline.g(((ExoPlayer)player).y(), this.period, true).b;
            this.periodUid = periodUid;
        }
        else {
            final Object periodUid2 = this.periodUid;
            if (periodUid2 != null) {
                // Example: if the stored uid maps to index 2 and that period's window c equals
                // x(), the method returns without refreshing; an index of -1 or a different window
                // clears the uid and refreshes.
                final int periodIndex = timeline.b(periodUid2);
                if (periodIndex != -1) {
                    final int windowIndex = timeline.g(periodIndex, this.period, false).c;
                    if (((ExoPlayer)player).x() == windowIndex) {
                        return;
                    }
                }
                this.periodUid = null;
            }
        }
        playerView.refreshTracks(false);
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        // Sizes equal to VideoSize.e are ignored, as are updates while G() is 1 or no player is set.
        if (!videoSize.equals(VideoSize.e)) {
            final PlayerView playerView = this.playerView;
            final Player player = playerView.player;
            if (player != null && ((ExoPlayer)player).G() != 1) {
                playerView.handleVideoSizeChange();
            }
        }
    }
}
