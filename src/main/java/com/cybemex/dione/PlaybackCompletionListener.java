package com.cybemex.dione;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import callback.f0_2;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import u4.b0_2;
import u4.c1_2;
import u4.d0_2;
import u4.e_2;
import u4.g0_2;
import u4.g_2;
import u4.h0_2;
import u4.j0_2;
import u4.k0_2;
import u4.k_2;
import u4.l0_2;
import u4.m0_2;
import u4.n0_2;
import u4.r0_2;
import u4.x0_2;
import u4.z0_2;
import w4.c_2;

/**
 * Counts how often playback reaches the end. Once the count reaches maxCompletions, it calls
 * V(false) on the player and passes TRUE to onCompleteLimitReached. Every other callback does
 * nothing.
 */
public final class PlaybackCompletionListener implements l0_2 {
    public final ExoPlayer player;
    public final int maxCompletions;
    public final Function1 onCompleteLimitReached;
    public final MutableIntState completionCounter;

    /**
     * completionCounter comes from the caller, so the count lives outside this listener. Nothing
     * here ever resets it.
     */
    public PlaybackCompletionListener(ExoPlayer player, int maxCompletions, Function1 onCompleteLimitReached, MutableIntState completionCounter) {
        this.player = player;
        this.maxCompletions = maxCompletions;
        this.onCompleteLimitReached = onCompleteLimitReached;
        this.completionCounter = completionCounter;
    }

    public void onAudioAttributesChanged(e_2 audioAttributes) {}

    public void onAudioSessionIdChanged(int audioSessionId) {}

    @Override
    public void onAvailableCommandsChanged(j0_2 commands) {}

    @Override
    public void onCues(c_2 cues) {}

    @Override
    @Deprecated
    public void onCues(List list) {}

    @Override
    public void onDeviceInfoChanged(k_2 deviceInfo) {}

    public void onDeviceVolumeChanged(int volume, boolean muted) {}

    @Override
    public void onEvents(n0_2 flags, k0_2 events) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {}

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    @Override
    public void onMediaItemTransition(b0_2 mediaItem, int reason) {}

    @Override
    public void onMediaMetadataChanged(d0_2 mediaMetadata) {}

    @Override
    public void onMetadata(Metadata metadata) {}

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onPlaybackParametersChanged(h0_2 playbackParameters) {}

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // 4 is media3's Player.STATE_ENDED, and all other states are ignored. j(5, 0L) runs on
        // every end, before counting, including the end that reaches the limit.
        if (playbackState == 4) {
            ((g_2) player).j(5, 0L);
            MutableIntState counter = this.completionCounter;
            counter.setIntValue(counter.getIntValue() + 1);
            // The test is >=, so every end after the limit fires again. For example, with
            // maxCompletions 3 and the counter starting at 0, ends 1 and 2 only count, while end 3
            // and every later end call V(false) and the callback.
            if (this.completionCounter.getIntValue() >= maxCompletions) {
                ((f0_2) player).V(false);
                onCompleteLimitReached.invoke(Boolean.TRUE);
            }
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    @Override
    public void onPlayerError(g0_2 error) {}

    @Override
    public void onPlayerErrorChanged(g0_2 error) {}

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    public void onPlaylistMetadataChanged(d0_2 playlistMetadata) {}

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPositionDiscontinuity(m0_2 oldPosition, m0_2 newPosition, int reason) {}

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
    public void onTimelineChanged(r0_2 timeline, int reason) {}

    @Override
    public void onTrackSelectionParametersChanged(x0_2 parameters) {}

    @Override
    public void onTracksChanged(z0_2 tracks) {}

    @Override
    public void onVideoSizeChanged(c1_2 videoSize) {}

    public void onVolumeChanged(float volume) {}
}
