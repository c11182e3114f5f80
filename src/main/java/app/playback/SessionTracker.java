package app.playback;

import androidx.media3.common.Timeline;

import source.PeriodId;

/** Gives the key of the playback session that a media period of a timeline belongs to. */
public interface SessionTracker {
    String keyFor(Timeline timeline, PeriodId periodId);
}
