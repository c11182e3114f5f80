package app.playback;

import androidx.media3.common.Timeline;

import source.PeriodId;

/** Where a playback event happened: the timeline, and the media period it concerns if any. */
public final class MediaHost {

    public final long realtimeMs;

    public final Timeline timeline;

    public final PeriodId periodId;

    public MediaHost(long realtimeMs, Timeline timeline, PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
