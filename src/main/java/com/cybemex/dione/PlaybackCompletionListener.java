/*
 * Watches a media3 ExoPlayer and limits how many times a clip plays through. Each end of playback
 * rewinds to the start and raises a shared Compose counter; once the counter meets the limit, the
 * player is told not to resume and the caller's function receives TRUE. The counter lives in a
 * MutableIntState passed in, so its value outlives this listener and can be read by composables,
 * and nothing here resets it. Only onPlaybackStateChanged has a body, so nothing happens until the
 * listener is added to the player.
 */
package com.cybemex.dione;

import androidx.media3.common.Metadata;

import java.util.List;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.BasePlayer;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.Player.Events;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player.Listener;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;

/**
 * Counts how often playback reaches the end. Once the count reaches maxCompletions, it calls
 * setPlayWhenReady(false) on the player and passes TRUE to onCompleteLimitReached. Every other callback does
 * nothing.
 */
public final class PlaybackCompletionListener implements Listener {
    public final ExoPlayer player;
    /**
     * There is no bounds check here: with the counter starting at 0 and a limit of 0 or less, the
     * very first end already reaches the limit, because the counter is 1 after incrementing.
     */
    public final int maxCompletions;
    public final Function1 onCompleteLimitReached;
    /**
     * The counter is shared with the caller and read fresh before each comparison. A caller that
     * resets it to 0 restarts the count, and one that starts it at 2 with a limit of 3 stops after
     * a single end.
     */
    public final MutableIntState completionCounter;

    /**
     * Stores the four arguments as given, without checking them.
     */
    public PlaybackCompletionListener(ExoPlayer player, int maxCompletions, Function1 onCompleteLimitReached, MutableIntState completionCounter) {
        this.player = player;
        this.maxCompletions = maxCompletions;
        this.onCompleteLimitReached = onCompleteLimitReached;
        this.completionCounter = completionCounter;
    }

    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    public void onAudioSessionIdChanged(int audioSessionId) {}

    @Override
    public void onAvailableCommandsChanged(Commands commands) {}

    @Override
    public void onCues(CueGroup cues) {}

    @Override
    @Deprecated
    public void onCues(List list) {}

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    public void onDeviceVolumeChanged(int volume, boolean muted) {}

    @Override
    public void onEvents(Player flags, Events events) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {}

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    public void onMetadata(Metadata metadata) {}

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // 4 is media3's Player.STATE_ENDED, and all other states are ignored. seekTo(0) runs on
        // every end, before counting, including the end that reaches the limit.
        if (playbackState == 4) {
            // Rewinding first leaves the player at position 0 even on the end that reaches the
            // limit, so a later resume plays from the start instead of sitting at the end.
            player.seekTo(0L);
            MutableIntState counter = this.completionCounter;
            counter.setIntValue(counter.getIntValue() + 1);
            // The test is >=, so every end after the limit fires again. For example, with
            // maxCompletions 3 and the counter starting at 0, ends 1 and 2 only count, while end 3
            // and every later end call setPlayWhenReady(false) and the callback.
            if (this.completionCounter.getIntValue() >= maxCompletions) {
                // Playback is stopped before the callback runs, so code inside the callback
                // already sees the player told not to play.
                player.setPlayWhenReady(false);
                // The callback's return value is ignored. The callback is called again on every
                // later end as well, so it must tolerate repeated TRUE values.
                onCompleteLimitReached.invoke(Boolean.TRUE);
            }
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    @Override
    public void onPlayerError(PlaybackException error) {}

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    public void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {}

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

    @Override
    public void onRenderedFirstFrame() {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    @Override
    public void onSurfaceSizeChanged(int width, int height) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {}

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    @Override
    public void onTracksChanged(Tracks tracks) {}

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {}

    public void onVolumeChanged(float volume) {}
}
