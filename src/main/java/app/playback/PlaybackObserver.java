package app.playback;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Receives the playback events of a player. */
public interface PlaybackObserver extends AnalyticsListener {
}
